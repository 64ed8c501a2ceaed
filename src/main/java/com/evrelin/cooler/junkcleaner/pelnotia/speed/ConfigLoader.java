/*
 * Both public methods go through issue, which builds a RetryPolicy from the stored last-sync time
 * and an interval, and stores the current time whenever that policy allows a sync.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * The sync policies of the cloud config: after a failed sync a retry is due after an hour,
 * otherwise a sync is due every twelve hours; on the alarm, every "alarm_period". Each policy
 * handed out that allows a sync counts as the sync's time.
 */
public final class ConfigLoader {

    private static final String KEY_LAST_SYNC = "config_last_sync_time";
    /**
     * One hour in milliseconds; SYNC_INTERVAL is twelve of these, 43200000.
     */
    private static final long RETRY_INTERVAL = 3600000L;
    private static final long SYNC_INTERVAL = 12 * 3600000L;

    private ConfigLoader() {
    }

    public static RetryPolicy getPolicy(Context context, boolean retry, boolean force) {
        return issue(context, retry ? RETRY_INTERVAL : SYNC_INTERVAL, force);
    }

    public static RetryPolicy getAlarmPolicy(Context context) {
        // Takes the interval from the "alarm_period" preference, 1800000 ms (30 minutes) when it
        // is unset; alarms never force a sync.
        return issue(context, AdPrefs.getLong(context, "alarm_period", 1800000L), false);
    }

    private static RetryPolicy issue(Context context, long interval, boolean force) {
        PreferenceStore store = new PreferenceStore(context);
        // The time is stored as a string, and the default "0" stands for no sync yet.
        RetryPolicy policy = new RetryPolicy(Long.parseLong(store.getString(KEY_LAST_SYNC, "0")), interval, force);
        if (policy.shouldRetry()) {
            store.putString(KEY_LAST_SYNC, String.valueOf(System.currentTimeMillis()));
        }
        return policy;
    }
}
