/*
 * Switches the quick menu between its full and short styles on click, but only while the menu is
 * enabled; otherwise the click is ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.Toast;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

public class StyleToggleClickListener implements View.OnClickListener {
    final QuickNotificationMenuActivity activity;

    public StyleToggleClickListener(QuickNotificationMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QuickNotificationMenuActivity.isMenuEnabled(activity)) {
            // The new style is saved first because showMenuNotification and the toast choice below
            // both read it from NotificationPrefs; the toast names the style just switched to.
            NotificationPrefs.setFullMenuStyle(activity, !NotificationPrefs.isFullMenuStyle(activity));
            NotificationHelper.showMenuNotification(activity);
            QuickNotificationMenuActivity.refreshViews(activity);
            if (NotificationPrefs.isFullMenuStyle(activity)) {
                ToastUtils.show(activity.getString(R.string.quick_style_switch_on), Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(activity.getString(R.string.quick_style_switch_off), Toast.LENGTH_SHORT);
            }
        }
    }
}
