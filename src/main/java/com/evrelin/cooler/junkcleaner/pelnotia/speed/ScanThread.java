/*
 * Worker thread that walks the selected apps. For each one it sets the app's name on the activity
 * and posts the refresh runnable to the UI handler, then pauses before the next entry.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the battery saver's screen through the apps being stopped, naming one every 300 ms.
 */
public class ScanThread extends Thread {
    static final long STEP_MS = 300L;
    final BatterySaverActivity activity;

    public ScanThread(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A copy, so changes to the activity's selection during the walk do not disturb the loop.
        List<AppEntry> entries = new ArrayList<AppEntry>(BatterySaverActivity.getSelectedItems(activity));
        for (AppEntry entry : entries) {
            BatterySaverActivity.setNextItemName(activity, entry.getAppName());
            BatterySaverActivity.getUiHandler(activity).post(BatterySaverActivity.getRefreshRunnable(activity));
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the walk at once and skips the remaining apps.
                return;
            }
        }
    }
}
