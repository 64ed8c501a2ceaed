/*
 * Dialog click handler for the long-time-no-clean notification: it opens the disk cleaner route
 * through onPrepare, which also stores the click time, and then records the click in
 * NotificationStats.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;

class LongTimeNoCleanClickListener implements OnDialogClickListener {
        final LongTimeNoCleanNotification notification;
        final Activity activity;

        LongTimeNoCleanClickListener(LongTimeNoCleanNotification longTimeNoCleanNotification,
                Activity activity) {
            notification = longTimeNoCleanNotification;
            this.activity = activity;
        }

        @Override
        public void onClick() {
            notification.onPrepare(activity);
            NotificationStats.recordClick(activity, notification);
        }
    }
