/*
 * Thin static wrappers over AdPrefs; only getInt lets the caller choose the default.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Reads the cloud configuration values the app keeps in {@link AdPrefs}.
 */
public final class CloudConfigHelper {

    private CloudConfigHelper() {
    }

    public static int getInt(Context context, String key, int def) {
        return AdPrefs.getInt(context, key, def);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false here and as null in getString.
        return AdPrefs.getBoolean(context, key, false);
    }

    public static String getString(Context context, String key) {
        return AdPrefs.getValue(context, key, null);
    }
}
