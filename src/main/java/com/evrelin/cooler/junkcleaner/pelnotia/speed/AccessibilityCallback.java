/*
 * Passes accessibility-service events to the battery saver screen through BatterySaverActivity's
 * static accessors, each of which takes the activity instance.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.accessibility.CleanitAccessibilityService;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * The battery saver's side of the accessibility flow: counts each app the service stopped, notes
 * what stopping the selected apps saves and, when all are stopped, brings the battery saver back
 * in front of the system settings.
 */
public class AccessibilityCallback implements CleanitAccessibilityService.Callback {
    final BatterySaverActivity activity;

    public AccessibilityCallback(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppStopped(String packageName) {
        // Grows by one for every call, including repeated calls for the same package name, since
        // packageName is not checked.
        BatterySaverActivity.setCleanSize(activity, BatterySaverActivity.getCleanSize(activity) + 1);
        // The percent is read fresh from the activity's item manager on each call, not accumulated
        // here.
        BatterySaverActivity.setSavePercent(activity, BatterySaverActivity.getItemManager(activity).getSavePercent());
    }

    @Override
    public void onAllStopped() {
        BatterySaverActivity.runRestartActivity(activity);
    }
}
