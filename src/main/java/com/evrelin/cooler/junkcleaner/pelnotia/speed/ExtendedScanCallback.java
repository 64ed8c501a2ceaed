/*
 * Adds an onScanFinished callback that receives the finished JunkGroup.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface ExtendedScanCallback extends ScanCallback2 {
    void onScanFinished(JunkGroup junkGroup);
}
