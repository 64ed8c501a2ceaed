/*
 * Reacts to the quick menu's slip switch. Turning it on without camera permission starts a
 * permission request, and in either case applyStyle updates the activity, saves and reports the
 * switch state, and rebuilds the menu notification.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.Manifest;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.SlipButton;

public class QuickMenuSwitchListener implements SlipButtonListener {
    final QuickNotificationMenuActivity activity;

    public QuickMenuSwitchListener(QuickNotificationMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SlipButton sb, boolean checked) {
        if (!(PermissionsManager.getInstance().checkPermission(activity, Manifest.permission.CAMERA)) && checked) {
            PermissionsManager.getInstance().requestPermissions(activity, PermissionsManager.CAMERA_PERMISSIONS, null);
        }
        // Runs right away and does not wait for the permission result.
        applyStyle(checked);
    }

    public void applyStyle(boolean checked) {
        QuickNotificationMenuActivity.setChecked(activity, checked);
        // The saved value is read back from the switch, and showMenuNotification then reads it
        // through NotificationPrefs, so the save must come first.
        NotificationPrefs.setMenuChecked(activity, QuickNotificationMenuActivity.getSwitchButton(activity).isChecked());
        UiAnalyticsReporter.reportAboutClick(activity, String.valueOf(QuickNotificationMenuActivity.getSwitchButton(activity).isChecked()));
        NotificationHelper.showMenuNotification(activity);
        QuickNotificationMenuActivity.refreshViews(activity);
    }
}
