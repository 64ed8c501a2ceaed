/*
 * Passes each size a TotalSizeBar reports, unchanged, to MemoryCleanActivity.refreshSize for the
 * held activity.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.TotalSizeBar;

/**
 * Follows the memory still to free while the memory boost stops apps: the clean button shows it.
 */
public class SizeChangeListener implements TotalSizeBar.OnSizeChangeListener {
    final MemoryCleanActivity activity;

    public SizeChangeListener(MemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(long size) {
        MemoryCleanActivity.refreshSize(activity, size);
    }
}
