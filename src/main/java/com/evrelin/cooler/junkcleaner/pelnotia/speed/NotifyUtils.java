/*
 * Asks AndroidX's NotificationManagerCompat whether this app's notifications are enabled, through
 * one static call that keeps no state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app post notifications.
 */
public class NotifyUtils {

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
