/*
 * Forwards system-cache scan events to its SystemCacheScanner. The scanner's finished flag makes
 * the done callback fire at most once and causes later finds to be ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class SystemCacheListener implements AppCacheCallback {
    final SystemCacheScanner owner;

    SystemCacheListener(SystemCacheScanner owner) {
        this.owner = owner;
    }

    @Override
    public void onScanFinished() {
        // Repeated finish events return here, without a second finishScan or onScanDone.
        if (this.owner.finished) {
            return;
        }
        Logger.d("Disk.Refactor", "========== System cache onFinished().");
        SystemCacheScanner systemCacheScanner = this.owner;
        systemCacheScanner.finished = true;
        systemCacheScanner.finishScan();
        if (this.owner.callback != null) {
            this.owner.callback.onScanDone(this.owner.result);
        }
    }

    @Override
    public void onCacheFound(PackageItem item) {
        // Items are passed on only before the scan is finished and when the owner's startTime is
        // at least 300000.
        if (!this.owner.finished && owner.startTime >= 300000L) {
            this.owner.onCacheFound(item);
        }
    }

}
