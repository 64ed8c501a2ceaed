// Stand-in for com.talnero.cleansdk.service.callback.ScanInfo of the clean SDK (outside code).
package com.talnero.cleansdk.service.callback;

/**
 * One progress report of a junk scan: the path being scanned, the size found so far and the scan
 * type. The SDK's obfuscated accessors are kept: a(String), a(long), a(int) set, a() reads the path.
 */
public class ScanInfo {
    private String path;
    private long size;
    private int type;

    public void a(String path) {
        this.path = path;
    }

    public void a(long size) {
        this.size = size;
    }

    public void a(int type) {
        this.type = type;
    }

    public String a() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }
}
