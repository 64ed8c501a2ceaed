/*
 * Turns scan progress reports into the activity's scanned size, scanned count and two percentages.
 * Updates happen only while the controller is in the SCANNING, SCANNED or SCAN_STOP state;
 * progress that arrives in any other state is dropped.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanProgressListener implements ScanProgressListener2 {
    final DiskCleanActivity activity;

    public DiskCleanProgressListener(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long scannedSize, long scannedCount) {
        if (DiskCleanActivity.getController(this.activity).getState() == CleanState.SCANNING || DiskCleanActivity.getController(this.activity).getState() == CleanState.SCANNED || DiskCleanActivity.getController(this.activity).getState() == CleanState.SCAN_STOP) {
            DiskCleanActivity.setScannedSize(this.activity, scannedSize);
            // Both values are stored first, and the percentages below read them back through the
            // activity's getters.
            DiskCleanActivity.setScannedCount(this.activity, scannedCount);
            // The size found relative to 250 MB; the scanners done out of all of them (the
            // registered ones and the big-file scanner).
            DiskCleanActivity.setScanPercent(this.activity, PercentUtils.toPercent((int) (DiskCleanActivity.getScannedSize(this.activity) * 100.0 / 262144000.0d)));
            // Worked numbers: 131072000 bytes scanned gives 131072000*100/262144000 = 50, and with
            // 4 registered scanners the divisor is 5, so 3 scanners done give 300/5 = 60. The int
            // cast truncates before PercentUtils.toPercent, and sizes over 250 MB give values
            // above 100.
            DiskCleanActivity.setCleanPercent(this.activity, PercentUtils.toPercent((int) (DiskCleanActivity.getScannedCount(this.activity) * 100.0 / (ScannerRegistry.getCount() + 1))));
        }
    }
}
