/*
 * Callback that takes the running totals of a junk scan.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told of the junk found so far: its size and the number of entries.
 */
public interface ScanProgressListener2 {

    void onProgress(long scannedSize, long scannedCount);
}
