/*
 * Turns a battery temperature reading into the show-or-not answer for BatteryHeatNotification,
 * storing the reading on the notification first.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.Pair;

class BatteryTempCallback implements TemperatureCallback {
        final BatteryHeatNotification notification;
        final Context context;
        final ResultCallback2 callback;

        BatteryTempCallback(BatteryHeatNotification notification,
                Context context, ResultCallback2 resultCallback) {
            this.notification = notification;
            this.context = context;
            this.callback = resultCallback;
        }

        @Override
        public void onTemperature(Pair pair) {
            // pair.second must be an Integer; a null or another type fails on this cast or its
            // unboxing.
            int medTemp = (Integer) pair.second;
            notification.temperature = medTemp;
            boolean timeCondition = System.currentTimeMillis()
                    - CleanPrefs.getLastCoolNotificationTime(context)
                    >= AppCloudConfigs.getShowCoolNotificationInterval();
            // Both conditions must hold: for example 47 against a limit of 45, with the last cool
            // notification two hours ago and a one-hour interval, gives true.
            boolean result = medTemp >= AppCloudConfigs.getBatteryTooHotTemperature()
                    && timeCondition;
            if (result) {
                notification.reportResult(true, callback);
            } else {
                notification.reportResult(false, callback);
            }
        }
    }
