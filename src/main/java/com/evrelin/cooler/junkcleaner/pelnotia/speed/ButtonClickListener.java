/*
 * One listener serves several views of the battery saver screen and tells them apart by view id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * The battery saver's buttons: the clean button starts stopping the selected apps; a tap on the
 * header leaves the screen.
 */
public class ButtonClickListener implements View.OnClickListener {
    final BatterySaverActivity activity;

    public ButtonClickListener(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sort_btn) {
            // With nothing selected, the clean button does nothing, so a clean never starts on an
            // empty list.
            if (BatterySaverActivity.getItemManager(activity).getSelectedItems().isEmpty()) {
                return;
            }
            BatterySaverActivity.runStartClean(activity);
        } else {
            activity.finish();
        }
    }
}
