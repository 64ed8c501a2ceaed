/*
 * Bridge from adapter to activity: each selection count from ScanListAdapter goes straight to
 * BatterySaverActivity's clean button update, so the button always shows the latest count.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * Told by the battery saver's list when the selection changes: puts the new count on the clean
 * button.
 */
public class ScanProgressListener implements ScanListAdapter.OnSelectionChangedListener {
    final BatterySaverActivity activity;

    public ScanProgressListener(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        BatterySaverActivity.runUpdateCleanButton(activity, selectedCount);
    }
}
