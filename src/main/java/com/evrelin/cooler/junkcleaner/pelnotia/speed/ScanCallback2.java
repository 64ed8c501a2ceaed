package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

/**
 * Callback a scan polls for cancellation and uses to report progress and the final group.
 */
public interface ScanCallback2 {

    /**
     * Whether the scan should stop.
     */
    boolean isCancelled();

    /**
     * Reports progress information of the scan.
     */
    void onScanInfo(ScanInfo scanInfo);

    /**
     * Receives the combined result group once scanning ends.
     */
    void onScanDone(JunkGroup junkGroup);
}
