/*
 * Copies each reported total junk size into the disk-clean activity's stored total, with no state
 * check, unlike the progress listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanSizeListener implements SizeListener2 {
    final DiskCleanActivity activity;

    public DiskCleanSizeListener(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(long totalSize) {
        DiskCleanActivity.setTotalSize(this.activity, totalSize);
    }
}
