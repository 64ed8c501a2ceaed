/*
 * Turns a CPU temperature reading into the show-or-not answer for CpuHeatNotification, after
 * logging it and storing it on the notification.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.Pair;

class CpuTempCallback implements TemperatureCallback {
        final CpuHeatNotification notification;
        final Context context;
        final ResultCallback2 callback;

        CpuTempCallback(CpuHeatNotification notification,
                Context context, ResultCallback2 resultCallback) {
            this.notification = notification;
            this.context = context;
            this.callback = resultCallback;
        }

        @Override
        public void onTemperature(Pair pair) {
            LogUtil.e("tag", "callBackTemp " + pair.second);
            // pair.second must be an Integer; a null or another type fails here.
            int medTemp = (Integer) pair.second;
            notification.temperature = medTemp;
            // Reads the same last-cool-notification timestamp and interval as the battery check,
            // so both heat notifications share one interval.
            boolean timeCondition = System.currentTimeMillis()
                    - CleanPrefs.getLastCoolNotificationTime(context)
                    >= AppCloudConfigs.getShowCoolNotificationInterval();
            // For example 82 against a limit of 80 gives true only if the interval has also
            // passed.
            boolean result = medTemp >= AppCloudConfigs.getCpuTooHotTemperature()
                    && timeCondition;

            if (result) {
                notification.reportResult(true, callback);
            } else {
                notification.reportResult(false, callback);
            }
        }
    }
