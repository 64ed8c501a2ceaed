/*
 * Dialog click handler for the high-power notification: it opens the battery saver route through
 * onPrepare and then records the click in NotificationStats.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;

class HighPowerClickListener implements OnDialogClickListener {
        final HighPowerNotification notification;
        final Activity activity;

        HighPowerClickListener(HighPowerNotification highPowerNotification,
                Activity activity) {
            notification = highPowerNotification;
            this.activity = activity;
        }

        @Override
        public void onClick() {
            notification.onPrepare(activity);
            NotificationStats.recordClick(activity, notification);
        }
    }
