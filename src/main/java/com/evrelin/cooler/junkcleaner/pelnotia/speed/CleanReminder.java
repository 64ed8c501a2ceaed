/*
 * Three static entry points, each deciding in its own way whether to call AdPrefs.syncConfig with
 * the full key list from ConfigKeys.getKeys() and null as the last argument.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.Pair;

public class CleanReminder {
    public static void remindIfJunk(Context context) {
        Pair<Boolean, Boolean> pair = AppConfig.getSyncFlags(context);
        // Either sync flag being true is enough to trigger the sync.
        if (pair.first || pair.second) {
            AdPrefs.syncConfig(context, ConfigKeys.getKeys(), null);
        }
    }

    public static void remindWithFlags(Context context, boolean retry, boolean force) {
        RetryPolicy notification = ConfigLoader.getPolicy(context, retry, force);
        if (!notification.shouldRetry()) {
            return;
        }
        AdPrefs.syncConfig(context, false, ConfigKeys.getKeys(), null);
    }

    public static void checkAlarm(Context context) {
        RetryPolicy notification = ConfigLoader.getAlarmPolicy(context);
        // When Logger.isEnabled() is true, the policy check is skipped entirely, so a null policy
        // stops the run only while logging is off; the sync flags below still gate it.
        if (!Logger.isEnabled() && (notification == null || !notification.shouldRetry())) {
            return;
        }

        Pair<Boolean, Boolean> pair = AppConfig.getSyncFlags(context);
        if (!pair.first && !pair.second) {
            return;
        }

        AdPrefs.syncConfig(context, "alarm_arrived", Logger.isEnabled(), ConfigKeys.getKeys(), null);
    }
}
