/*
 * Chooses the scheduling backend by platform level and keeps it in one shared static field:
 * JobScheduler from Lollipop on, AlarmManager before it. initProvider builds a new provider and
 * replaces the stored one on every call. getProvider builds one from the application context only
 * when none is stored yet.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Build;

public class AlarmProviderFactory {

    private static volatile AlarmProvider provider = null;

    public static AlarmProvider initProvider(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            provider = createJobSchedulerProvider(context);
        } else {
            provider = createAlarmManagerProvider(context);
        }
        return provider;
    }

    public static AlarmProvider getProvider() {
        if (provider == null) {
            return initProvider(AppContext.get());
        }
        return provider;
    }

    private static AlarmProvider createAlarmManagerProvider(Context context) {
        return new SystemAlarmProvider(context);
    }

    private static AlarmProvider createJobSchedulerProvider(Context context) {
        return new JobSchedulerProvider(context);
    }
}
