/*
 * Passes a confirmed completion dialog on to the disk-clean activity's completion handler; a
 * cancel is ignored and leaves the activity unchanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanCompletionListener implements CompletionListener {
    final DiskCleanActivity activity;

    public DiskCleanCompletionListener(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DiskCleanActivity.onCleanCompleted(this.activity);
    }

    @Override
    public void onCancel() {
    }
}
