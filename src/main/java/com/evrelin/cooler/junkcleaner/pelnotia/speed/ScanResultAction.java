/*
 * Runnable that swaps MemoryCleanActivity's scan animation for its action layout and shows the
 * memory held by the ticked apps.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

/**
 * Runs once the memory boost shows its list: the scan animation goes away and the clean button
 * comes up with the memory the selected apps hold.
 */
public class ScanResultAction implements Runnable {
    final MemoryCleanActivity activity;

    public ScanResultAction(MemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MemoryCleanActivity.getAnimLayout(activity).removeAllViews();
        MemoryCleanActivity.getActionLayout(activity).setVisibility(View.VISIBLE);
        // The size is recomputed from the activity's current child items, so it reflects whatever
        // is ticked when this runs.
        MemoryCleanActivity.refreshSize(activity, DataManager.getCheckedSize(MemoryCleanActivity.getChildItems(activity)));
    }
}
