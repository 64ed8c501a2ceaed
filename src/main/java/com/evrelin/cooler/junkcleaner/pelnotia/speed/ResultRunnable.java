/*
 * Per-item UI update after a deletion. It subtracts the freed size from the activity's remaining
 * total, redraws the progress with the new total, and shows the item's name in the status text.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

public class ResultRunnable extends AsyncCallback {
    final MemoryCleanActivity activity;
    final long freedSize;
    final String appName;

    public ResultRunnable(MemoryCleanActivity activity, long freedSize, String appName) {
        this.activity = activity;
        this.freedSize = freedSize;
        this.appName = appName;
    }

    @Override
    public void callback(Exception exc) {
        MemoryCleanActivity.setRemainingSize(this.activity, MemoryCleanActivity.getRemainingSize(this.activity) - freedSize);
        MemoryCleanActivity.updateScanProgress(this.activity, MemoryCleanActivity.getRemainingSize(this.activity), true, false);
        // The app name is passed as the format argument of the string looked up by getString.
        MemoryCleanActivity.getTextView(this.activity).setText(this.activity.getString(2131558777, this.appName));
    }
}
