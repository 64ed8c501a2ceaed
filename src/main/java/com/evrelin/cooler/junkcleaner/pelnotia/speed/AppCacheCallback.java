/*
 * Receives each package's cache result as it arrives, and then a single signal when the scan ends.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AppCacheCallback {
    void onScanFinished();

    void onCacheFound(PackageItem packageItem);
}
