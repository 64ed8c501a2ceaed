/*
 * Both answers act only on the BatterySaverActivity given at construction.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.provider.Settings;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * Answer to the battery saver's request for usage access: "Settings" opens the system's usage
 * access screen (and the battery saver closes if the user comes back without granting it);
 * "Cancel" closes the battery saver.
 */
public class UninstallDialogListener implements CompletionListener {
    final BatterySaverActivity activity;

    public UninstallDialogListener(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The flag is set before the settings screen starts, so it is already in place when the
        // activity resumes on return.
        BatterySaverActivity.setFinishOnResume(activity, true);
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
