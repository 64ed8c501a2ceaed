/*
 * Receives a CPU usage reading for HighPowerNotification and either starts the background-apps
 * scan or reports false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

class BatteryCheckCallback implements CpuUsageCallback {
        final HighPowerNotification notification;
        final Context context;
        final ResultCallback2 callback;

        BatteryCheckCallback(HighPowerNotification notification,
                Context context, ResultCallback2 resultCallback) {
            this.notification = notification;
            this.context = context;
            this.callback = resultCallback;
        }

        @Override
        public void onCpuUsage(int cpuThreshold) {
            // At or above the configured fast-CPU threshold, for example 75 against 60, the scan
            // decides the answer; below it the answer is false at once.
            if (cpuThreshold >= AppCloudConfigs.getBatteryUseFastCpu()) {
                notification.requestCheck(context, callback);
            } else {
                callback.onResult(false);
            }
        }
    }
