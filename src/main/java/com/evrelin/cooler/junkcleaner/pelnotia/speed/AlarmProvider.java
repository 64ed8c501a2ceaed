/*
 * Works out how long to wait before the next periodic wake-up and leaves the scheduling itself to
 * subclasses through updateAlarm. getDelay combines the stored period with the last trigger time
 * that subclasses save in CleanPrefs, so a restart can resume the earlier schedule.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.Random;

public abstract class AlarmProvider {

    protected Context context;

    public AlarmProvider(Context ctx) {
        this.context = ctx;
    }

    /**
     * Period in milliseconds, 1800000 (30 minutes) when the preference is absent.
     */
    public static long getAlarmPeriod() {
        return AdPrefs.getLong(AppContext.get(), "alarm_period", 1800000L);
    }

    public abstract void updateAlarm(boolean isInit);

    protected long getDelay(boolean isInit, long timeNow) {
        long alarmPeriod = getAlarmPeriod();
        if (!isInit) {
            return alarmPeriod;
        } else {
            long lastAlarmTime = CleanPrefs.getLong("alarm_provider_last_time", 0l);
            if (lastAlarmTime == 0) {
                return alarmPeriod;
            }

            long delayMills = lastAlarmTime - timeNow;
            // A stored time within 5 seconds of now, on either side, is treated as just fired, so
            // a full period is used.
            if (Math.abs(delayMills) < 5 * 1000l) {
                return alarmPeriod;
            }
            // Example with a 30-minute period: a stored time 10 minutes ahead returns 600000. A
            // stored time already passed, or a whole period or more ahead, returns a random 30 to
            // 299 seconds.
            if (timeNow >= lastAlarmTime || delayMills >= getAlarmPeriod()) {
                int randomSec = new Random().nextInt(270) + 30;
                return randomSec * 1000;
            } else {
                return delayMills;
            }
        }
    }
}
