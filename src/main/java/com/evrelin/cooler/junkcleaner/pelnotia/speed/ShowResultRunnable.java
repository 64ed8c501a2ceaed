/*
 * Works only on the views and state of the BatterySaverActivity it holds, through the activity's
 * static accessors.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * Runs after the battery saver showed its list: stops the scan animation and brings up the clean
 * button with the number of selected apps.
 */
public class ShowResultRunnable implements Runnable {
    final BatterySaverActivity activity;

    public ShowResultRunnable(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View scanAnimation = activity.findViewById(R.id.layout_start);
        // The animation is cleared before the view is hidden.
        scanAnimation.clearAnimation();
        scanAnimation.setVisibility(View.GONE);
        BatterySaverActivity.getFooterView(activity).setVisibility(View.VISIBLE);
        // The count is the number of selected items at the moment this runs; for example, 3
        // selected apps pass 3.
        BatterySaverActivity.runUpdateCleanButton(activity, BatterySaverActivity.getItemManager(activity).getSelectedItems().size());
    }
}
