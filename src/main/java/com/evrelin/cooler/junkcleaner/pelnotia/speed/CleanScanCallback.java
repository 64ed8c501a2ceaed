/*
 * Feeds scan events into the DataManager model. Per-item results, scan info and the done event go
 * straight to the model. The complete event marks the model SCANNED and schedules
 * ScanResultsCallback to copy the full result lists in.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

/**
 * Forwards scan events to the model. Once the model state is SCAN_STOP, or a later scan has its own
 * callback, progress, info and finish events are dropped.
 */
class CleanScanCallback implements MemoryScanListener {
    final DataManager model;

    public CleanScanCallback(DataManager model) {
        this.model = model;
    }

    @Override
    public boolean isCancelled() {
        return model.state == CleanState.SCAN_STOP || model.scanCallback != this;
    }

    @Override
    public void onScanResult(int index, CleanGroup group, List<JunkItem2> items) {
        if (isCancelled()) {
            return;
        }
        // Only the index and group are forwarded; the items list passed with each result is not
        // used here.
        DataManager.handleItemScanned(model, index, group);
    }

    @Override
    public void onScanComplete(List<CleanGroup> groups,
                                List<List<JunkItem2>> items) {
        // onScanComplete skips the isCancelled check, so final results are still delivered. The
        // only rule is that a SCAN_STOP state is kept rather than overwritten with SCANNED.
        if (model.state != CleanState.SCAN_STOP) {
            model.state = CleanState.SCANNED;
        }
        TaskScheduler.run(new ScanResultsCallback(this, groups, items));
    }

    @Override
    public void onScanInfo(ScanInfo info) {
        if (isCancelled()) {
            return;
        }
        // A null info is dropped silently.
        if (info != null) {
            DataManager.handleScanInfo(model, info);
        }
    }

    @Override
    public void onScanDone(JunkGroup group) {
        if (isCancelled()) {
            return;
        }
        model.finishScan();
    }

}
