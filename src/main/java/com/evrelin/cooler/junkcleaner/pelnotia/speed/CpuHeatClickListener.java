/*
 * Dialog click handler for the CPU-heat notification: it opens the cooling screen through
 * onPrepare and then records the click in NotificationStats.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;

class CpuHeatClickListener implements OnDialogClickListener {
        final CpuHeatNotification notification;
        final Activity activity;

        CpuHeatClickListener(CpuHeatNotification cpuHeatNotification,
                Activity activity) {
            notification = cpuHeatNotification;
            this.activity = activity;
        }

        @Override
        public void onClick() {
            notification.onPrepare(activity);
            NotificationStats.recordClick(activity, notification);
        }
    }
