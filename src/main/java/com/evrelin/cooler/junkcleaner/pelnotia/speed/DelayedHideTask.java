package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

class DelayedHideTask extends AsyncCallback {
    final DiskCleanItemRemovedListener listener;

    DelayedHideTask(DiskCleanItemRemovedListener diskCleanItemRemovedListener) {
        this.listener = diskCleanItemRemovedListener;
    }

    /**
     * The exception is ignored. Hides the progress bar (8 is View.GONE) and then shows the
     * summary.
     */
    @Override
    public void callback(Exception exc) {
        DiskCleanActivity.getProgressBar(this.listener.activity).setVisibility(8);
        DiskCleanActivity.showSummary(this.listener.activity, DiskCleanActivity.getScanSummary(this.listener.activity), DiskCleanActivity.getController(this.listener.activity).getSummary());
    }
}
