/*
 * After a row is removed from the memory-clean list, recomputes the checked size and the total
 * size from the activity's child items and pushes both to the activity's display.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

public class AdapterCallback implements ScanActionCallback {
    final MemoryCleanActivity activity;

    public AdapterCallback(MemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(int cleanedCount) {
        MemoryCleanActivity.refreshSize(this.activity, DataManager.getCheckedSize(MemoryCleanActivity.getChildItems(activity)));
        MemoryCleanActivity.updateProgress(this.activity, DataManager.getTotalSize(MemoryCleanActivity.getChildItems(activity)), false, false);
        // The argument is used as the row position to drop from the pinned list. A value of -1
        // skips the removal, and so does a missing list view.
        if (cleanedCount != -1 && MemoryCleanActivity.getListView(activity) != null) {
            MemoryCleanActivity.getPinnedList(activity).removeItemAt(cleanedCount);
        }
    }
}
