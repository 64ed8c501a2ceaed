/*
 * Counts down list-row removals: each reported height leaves the activity's pending set. When the
 * set empties, the footer is hidden and a DelayedHideTask is scheduled to swap the progress bar
 * for the summary.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanItemRemovedListener implements HeightCallback {
    final DiskCleanActivity activity;

    public DiskCleanItemRemovedListener(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeightChange(int i) {
        // Boxing with Integer.valueOf removes the element equal to i, not the one at index i,
        // should the collection be a List.
        DiskCleanActivity.getPendingHeights(this.activity).remove(Integer.valueOf(i));
        if (DiskCleanActivity.getPendingHeights(this.activity).isEmpty()) {
            DiskCleanActivity.getFooter(this.activity).hide();
            TaskScheduler.schedule(new DelayedHideTask(this), 0L, 250L);
        }
    }
}
