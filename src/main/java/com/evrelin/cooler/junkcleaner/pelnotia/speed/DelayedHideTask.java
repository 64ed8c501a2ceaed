/*
 * Runs once the item-removed listener has seen its last pending height and scheduled this task
 * through TaskScheduler. The task has no activity of its own and reaches it through that
 * listener's field.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

class DelayedHideTask extends AsyncCallback {
    final DiskCleanItemRemovedListener listener;

    DelayedHideTask(DiskCleanItemRemovedListener diskCleanItemRemovedListener) {
        this.listener = diskCleanItemRemovedListener;
    }

    /**
     * The exception is ignored. Hides the progress bar and then shows the summary.
     */
    @Override
    public void callback(Exception exc) {
        DiskCleanActivity.getProgressBar(this.listener.activity).setVisibility(View.GONE);
        // The scan summary from the activity and the controller's summary go in as separate
        // arguments to showSummary.
        DiskCleanActivity.showSummary(this.listener.activity, DiskCleanActivity.getScanSummary(this.listener.activity), DiskCleanActivity.getController(this.listener.activity).getSummary());
    }
}
