/*
 * Checks go to Stats under the event name UF_NotificationCheck and clicks go to
 * UiAnalyticsReporter; both pass the item's type key.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Reports the checks and clicks of notification items to the app's statistics.
 */
public class NotificationStats {

    public static void recordCheck(Context context, NotificationItem item) {
        Stats.reportEvent(context, "UF_NotificationCheck", item.getTypeKey());
    }

    public static void recordClick(Context context, NotificationItem item) {
        UiAnalyticsReporter.reportNotificationRemindClick(context, item.getTypeKey());
    }
}
