/*
 * Relays system-scan events to the owning SystemScanner: progress goes to its sendScanProgress,
 * and cancellation is read from its scanCallback. onScanDone sets the owner's isSysScanned flag
 * once and, only if the cache scan has already been marked done, merges and reports the results.
 * Calls to onScanResult and onScanComplete are ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class SystemScanListener implements MemoryScanListener {
    final SystemScanner owner;

    SystemScanListener(SystemScanner systemScanner) {
        this.owner = systemScanner;
    }

    @Override
    public void onScanInfo(ScanInfo info) {
        this.owner.sendScanProgress(info.a());
    }

    @Override
    public void onScanDone(JunkGroup group) {
        // Only the first done event acts, so a repeated call cannot merge or notify twice.
        if (!this.owner.isSysScanned) {
            this.owner.isSysScanned = true;
            LogUtil.v(this.owner.tag, "########## " + this.owner.getScannerName() + ", System Scanned isCacheScanned=" + this.owner.isCacheScanned + ", isSysScanned=" + this.owner.isSysScanned);
            if (this.owner.isCacheScanned) {
                // Results are merged before they are reported, so the callback receives the
                // combined groups.
                this.owner.mergeResults();
                this.owner.notifyResults();
            }
        }
    }

    @Override
    public boolean isCancelled() {
        // Without a scan callback the scan is treated as not cancelled.
        if (this.owner.scanCallback != null) {
            return this.owner.scanCallback.isCancelled();
        }
        return false;
    }

    @Override
    public void onScanResult(int type, CleanGroup root, List<com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkItem2> group) {

    }

    @Override
    public void onScanComplete(List<com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanGroup> results, List<List<com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkItem2>> items) {

    }
}
