/*
 * Each run sets the description text to the stopping string filled with the name from
 * getNextItemName. It changes a view, so it must run on the main thread.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * Shows which app the battery saver is stopping now.
 */
public class RefreshRunnable implements Runnable {
    final BatterySaverActivity activity;

    public RefreshRunnable(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.descriptionText.setText(activity.getString(R.string.boost_battery_stopping, BatterySaverActivity.getNextItemName(activity)));
    }
}
