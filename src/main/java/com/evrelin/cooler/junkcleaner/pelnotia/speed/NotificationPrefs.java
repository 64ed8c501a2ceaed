/*
 * Static getters and setters over one private preferences file, reached through the application
 * context. Setters use apply, so writes go to disk asynchronously but are visible to the next read
 * in the same process.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's notification settings, kept in the SharedPreferences file "notification_prefs": the
 * reminders (push) switch, the APK-clean prompt switch and the quick-tool menu's switch, theme,
 * style and highlighted button.
 */
public class NotificationPrefs {
    /**
     * The application context keeps an activity from being held; the platform caches the file
     * object, so reopening it by name on each call is cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("notification_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to on; no setter is given here.
     */
    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean("push_enabled", true);
    }

    /**
     * Defaults to on; no setter is given here.
     */
    public static boolean isInstallCleanEnabled(Context context) {
        return prefs(context).getBoolean("install_clean_enabled", true);
    }

    public static boolean isMenuEnabled(Context context) {
        return prefs(context).getBoolean("menu_enabled", true);
    }

    public static void setMenuEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("menu_enabled", enabled).apply();
    }

    /** 0 is the day theme, 1 the night theme. */
    public static int getMenuTheme(Context context) {
        // Any stored value is returned as is; only 0 is the default.
        return prefs(context).getInt("menu_theme", 0);
    }

    /** True for the full twelve-button menu, false for the six-button one. */
    public static boolean isFullMenuStyle(Context context) {
        // Defaults to the six-button menu.
        return prefs(context).getBoolean("menu_full_style", false);
    }

    public static void setFullMenuStyle(Context context, boolean full) {
        prefs(context).edit().putBoolean("menu_full_style", full).apply();
    }

    public static boolean isMenuChecked(Context context) {
        // False until setMenuChecked stores a value.
        return prefs(context).getBoolean("menu_checked", false);
    }

    public static void setMenuChecked(Context context, boolean checked) {
        prefs(context).edit().putBoolean("menu_checked", checked).apply();
    }
}
