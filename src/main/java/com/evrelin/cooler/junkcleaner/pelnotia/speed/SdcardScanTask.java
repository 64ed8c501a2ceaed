/*
 * Background task that polls the owner's state every 50 ms for at most 5 s, which is 100 polls,
 * then calls scan on the owner. Its callback afterwards makes the owner report its results.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class SdcardScanTask extends BackgroundTask {
    final SdcardScanListener listener;

    SdcardScanTask(SdcardScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() throws InterruptedException {
        // Wait up to 5 s for the owner to reach STATE_FINISHED
        int timeoutMs = 5000;
        while (timeoutMs > 0 && listener.owner.getState() != AbstractMemoryScanner.STATE_FINISHED) {
            timeoutMs -= 50;
            Thread.sleep(50L);
        }
        LogUtil.d(listener.owner.tag, "========== SDcard Scanned, execScan() " + listener.owner.getScannerName());
        // Runs even when the wait ended by timeout rather than on STATE_FINISHED.
        listener.owner.scan();
    }

    @Override
    public void callback(Exception error) {
        LogUtil.d(listener.owner.tag, "========== SDcard Scanned, callback() " + listener.owner.getScannerName());
        // Results are reported whatever error is passed in.
        listener.owner.notifyResults();
    }
}
