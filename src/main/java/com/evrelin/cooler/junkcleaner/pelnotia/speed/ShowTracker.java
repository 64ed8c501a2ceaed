/*
 * Static entry points. A check goes to NotificationStats. A shown notification and a shown dialog
 * both stamp the time through markShown, and the dialog path also reports the item's type key and
 * name to UiAnalyticsReporter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Records that a notification item was checked or shown. A shown item stores the time under its
 * kind's last-notification key in CleanPrefs, which its show rule compares with its interval.
 */
public class ShowTracker {

    public static void trackCheckStarted(Context context, NotificationItem item) {
        NotificationStats.recordCheck(context, item);
    }

    public static void trackNotificationShown(Context context, NotificationItem item) {
        markShown(item);
    }

    public static void trackDialogShown(Context context, NotificationItem item) {
        markShown(item);
        UiAnalyticsReporter.reportNotificationRemindShowType(context, item.getTypeKey(), item.getTypeName());
    }

    private static void markShown(NotificationItem item) {
        String key = lastShownKey(item);
        // Kinds without a key get no stamp, so nothing is written for them.
        if (key != null) {
            // The stored value is wall-clock milliseconds from System.currentTimeMillis.
            CleanPrefs.putLong(key, System.currentTimeMillis());
        }
    }

    /** The CleanPrefs key of the item kind's last-notification time; null for kinds without one. */
    static String lastShownKey(NotificationItem item) {
        // The two heat kinds share one key, and so do the two boost kinds. Showing either kind of
        // a pair therefore resets the time for both.
        if (item instanceof LongTimeNoCleanNotification) {
            return "last_clean_notification_time";
        } else if (item instanceof HighPowerNotification) {
            return "last_battery_notification_time";
        } else if (item instanceof CpuHeatNotification || item instanceof BatteryHeatNotification) {
            return "last_cool_notification_time";
        } else if (item instanceof ApkInstallBoostNotification || item instanceof GameExitBoostNotification) {
            return "last_memory_notification_time";
        }
        return null;
    }
}
