/*
 * Immutable, serializable whitelist entry holding a flag, a package name and a display name.
 * getKey, getPackageName and getPkgName all return the same package name, so any of them
 * identifies the record.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.Serializable;

/**
 * An app on the memory whitelist, which boosting leaves running; the package is the key.
 */
public class MemoryRecord implements Serializable {
    /**
     * Stored exactly as passed in; nothing here reads or checks it.
     */
    private final int flag;
    private final String packageName;
    private final String name;

    public MemoryRecord(int flag, String packageName, String name) {
        this.flag = flag;
        this.packageName = packageName;
        this.name = name;
    }

    public String getKey() {
        return packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPkgName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }
}
