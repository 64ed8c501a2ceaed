/*
 * Dialog click handler for the battery-heat notification: it opens the cooling screen through
 * onPrepare and then records the click in NotificationStats.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;

class BatteryHeatClickListener implements OnDialogClickListener {
        final BatteryHeatNotification notification;
        final Activity activity;

        BatteryHeatClickListener(BatteryHeatNotification batteryHeatNotification,
                Activity activity) {
            notification = batteryHeatNotification;
            this.activity = activity;
        }

        @Override
        public void onClick() {
            notification.onPrepare(activity);
            NotificationStats.recordClick(activity, notification);
        }
    }
