/*
 * When a scan finishes, schedules an SdcardScanTask that waits for the owning scanner to finish
 * and then runs its scan again. The per-group and progress callbacks do nothing, so only the
 * finish event has any effect.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class SdcardScanListener implements ProgressListener {
    private final int timeoutMs;
    private final int stepMs;
    final AbstractScanner owner;

    public SdcardScanListener(AbstractScanner scanner) {
        owner = scanner;

        timeoutMs = 5000;
        stepMs = 50;
    }

    @Override
    public void onScanFinished(List<CleanGroup> groups, List<List<CleanItem>> items) {
        TaskScheduler.schedule(new SdcardScanTask(this), 0L, 1000L);
    }

    @Override
    public void onGroupScanned(int i, CleanGroup group) {
    }

    @Override
    public void onScanInfo(ScanInfo info) {

    }

}
