/*
 * Bridges the scan-result list's group-removed callback to MemoryCleanActivity's result page.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

/**
 * Told by the memory boost's list when the group of stopped apps has gone from it, which ends the
 * clean: the result page opens with the size freed.
 */
public class ItemToggleListener implements ScanResultListener {
    final MemoryCleanActivity activity;

    public ItemToggleListener(MemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupRemoved(int groupType) {
        // The group type is not looked at; the activity's total size is passed as both size
        // arguments of the result page.
        long freed = MemoryCleanActivity.getTotalSize(activity);
        MemoryCleanActivity.goToCompletePage(activity, freed, freed);
    }
}
