/*
 * A BackgroundTask: execute runs the item manager's scan, and callback then publishes what the
 * scan found.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * The battery saver's scan: reads the power-drawing apps from usage stats on a worker thread and,
 * once the scan animation has played, hands them to the screen to show.
 */
public class PeriodicRefreshTask extends BackgroundTask {
    final BatterySaverActivity activity;

    public PeriodicRefreshTask(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The scan fills the activity's item manager, and callback reads its app list back
        // afterwards.
        BatterySaverActivity.getItemManager(activity).scan(activity);
    }

    @Override
    public void callback(Exception error) {
        // The error argument is ignored. A finishing activity is skipped so that no results are
        // pushed into a screen that is closing.
        if (activity.isFinishing()) {
            return;
        }
        // The items must be set before runShowResult so that the result step shows the new list.
        BatterySaverActivity.setItems(activity, BatterySaverActivity.getItemManager(activity).getAppList());
        BatterySaverActivity.runShowResult(activity);
    }
}
