/*
 * Routes taps on the app's notifications to screens: onReceive splits by action, onButtonClick
 * matches the "type" against one instance of each notification item and otherwise treats it as a
 * reminder, and onMenuClick either toggles the torch or maps the button id to a screen. The
 * reminder and menu paths both end in openPage. openPage wraps a class name in an intent to
 * CleanMainActivity, or uses the package's launch intent when no class name was found. The
 * receiver keeps no state of its own; the torch state is read from NotificationPrefs on every tap.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ApkInstallBoostNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BatteryHeatNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanMainActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CpuHeatNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.GameExitBoostNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.HighPowerNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LongTimeNoCleanNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NotificationStats;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.UiAnalyticsReporter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

/**
 * Handles the taps on the app's notifications. "ButtonClick" carries the "type" of a notification
 * item or reminder: an item opens its screen through its own onPrepare, a reminder the screen of
 * its kind, and the notification is removed. "MenuClick" carries the "ButtonId" of a quick-tool
 * menu button (NotificationHelper.getMenuIndex): each opens its screen, and button 12 switches the
 * flashlight.
 */
public class NotificationReceiver extends BroadcastReceiver {
    /** The package of the screens, named in "jump_to_page" by their class names. */
    private static final String PAGES = "com.evrelin.cooler.junkcleaner.pelnotia.speed.";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; comparing from the constant side keeps a missing action
        // from throwing, since a String's equals(null) is false.
        if ("com.notifications.intent.action.ButtonClick".equals(intent.getAction())) {
            onButtonClick(context, intent.getStringExtra("type"));
        } else if ("com.notifications.intent.action.MenuClick".equals(intent.getAction())) {
            // A missing "ButtonId" arrives as 0, which menuPage has no case for, so after being
            // reported the tap opens the app's start screen.
            onMenuClick(context, intent.getIntExtra("ButtonId", 0));
        }
    }

    private static void onButtonClick(Context context, String type) {
        // One instance of each item kind, built with zero or null arguments; only its type key,
        // onPrepare and notification id are used. A new item kind must be listed here, or its taps
        // fall through to the reminder path below.
        NotificationItem[] items = {new LongTimeNoCleanNotification(0, 0), new HighPowerNotification(0),
                new CpuHeatNotification(0), new BatteryHeatNotification(0), new ApkInstallBoostNotification(0),
                new GameExitBoostNotification(0, null)};
        for (NotificationItem item : items) {
            // The first item whose key matches wins, and the return means the reminder path runs
            // only when no item matched.
            if (item.getTypeKey().equals(type)) {
                item.onPrepare(context);
                NotificationStats.recordClick(context, item);
                // Removes only this item's notification by its own id; the reminder path below
                // cancels through NotificationHelper instead.
                NotificationManagerCompat.from(context).cancel(item.getNotificationId());
                return;
            }
        }
        // For example, "notification_memory_70" is reported, opens memory.MemoryCleanActivity and
        // cancels the notification; an unknown type is still reported and opens the app's start
        // screen.
        UiAnalyticsReporter.reportNotificationRemindClick(context, type);
        openPage(context, reminderPage(type));
        NotificationHelper.cancelNotification(context, false);
    }

    /** The screen class of a reminder type from NotificationHelper.buildPromptIntent; null for the app. */
    private static String reminderPage(String type) {
        // Two types share the disk clean screen, as the two gameboost types below share one
        // screen.
        if ("notification_80M".equals(type) || "notification_between50_and_80".equals(type)) {
            return PAGES + "diskclean.DiskCleanActivity";
        } else if ("notification_battery_50".equals(type)) {
            return PAGES + "battery.BatterySaverActivity";
        } else if ("notification_memory_70".equals(type)) {
            return PAGES + "memory.MemoryCleanActivity";
        } else if ("notification_gameboost_more_than_50".equals(type) || "notification_gameboost_longtime".equals(type)) {
            return PAGES + "memory.game.GameBoostActivity";
        } else if ("notification_appmanager".equals(type)) {
            return PAGES + "app.manage.AppManageActivity";
        }
        // An unknown or null type lands here, and openPage then falls back to the launch intent.
        return null;
    }

    private static void onMenuClick(Context context, int buttonId) {
        UiAnalyticsReporter.reportQuickMenuClick(context, String.valueOf(buttonId));
        // Button 12 opens no screen, and the menu notification is rebuilt only when switchTorch
        // reports success, so a failed switch leaves the notification as it was.
        if (buttonId == 12) {
            // The target state is the opposite of the stored one: if prefs say checked, the torch
            // is asked to turn off.
            boolean on = !NotificationPrefs.isMenuChecked(context);
            if (QuickNotificationMenuActivity.switchTorch(context, on)) {
                NotificationHelper.showMenuNotification(context);
            }
            return;
        }
        openPage(context, menuPage(buttonId));
    }

    /** The screen class of a menu button; the labels in the menu layouts follow this table. */
    private static String menuPage(int buttonId) {
        // Ids with no case here, such as 0 or 2, give null and so the app's start screen; 12 is
        // handled before this switch and never reaches it.
        switch (buttonId) {
            case 1:
                return PAGES + "diskclean.DiskCleanActivity";
            case 11:
                return PAGES + "memory.MemoryCleanActivity";
            case 9:
                return PAGES + "battery.BatterySaverActivity";
            case 5:
                return PAGES + "memory.cool.CoolActivity";
            case 7:
                return PAGES + "memory.QuickMemoryCleanActivity";
            case 10:
                return PAGES + "memory.game.GameBoostActivity";
            case 6:
                return PAGES + "app.manage.AppManageActivity";
            case 8:
                return PAGES + "content.FileManageActivity";
            case 3:
                return PAGES + "app.clean.AppCleanerActivity";
            case 4:
                // Names the menu settings screen by its class object, so the name follows the
                // class if it is moved.
                return QuickNotificationMenuActivity.class.getName();
            default:
                return null;
        }
    }

    /** Opens a screen class through CleanMainActivity's "jump_to_page"; null opens the app's start. */
    private static void openPage(Context context, String page) {
        Intent intent;
        if (page == null) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and then the tap does nothing.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return;
            }
        } else {
            intent = new Intent(context, CleanMainActivity.class);
            // The value is a full class name such as PAGES + "battery.BatterySaverActivity".
            intent.putExtra("jump_to_page", page);
        }
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
