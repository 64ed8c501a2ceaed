/*
 * Typed reads from the private "cloud_config" preferences, plus a sync entry point that only logs
 * its request. The getValue overloads pick the stored type from the Java type of the default. A
 * caller must therefore pass a default of the same type the key was written with.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The cloud configuration: values the config server hands out (intervals, thresholds, ad
 * switches), kept in the SharedPreferences file "cloud_config". A getter returns the caller's
 * default while no value is stored under the key.
 */
public class AdPrefs {

    private static SharedPreferences prefs(Context context) {
        // Looked up on every call; Android caches the instance per file name, so the file is not
        // read again each time.
        return context.getSharedPreferences("cloud_config", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        // SharedPreferences throws ClassCastException when the key holds another type, for example
        // a long read with getInt.
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * The overload is chosen at compile time by the default's type: getValue(ctx, "k", 5) reads an
     * int, and getValue(ctx, "k", 5L) reads a long.
     */
    public static int getValue(Context context, String key, int defValue) { return getInt(context, key, defValue); }

    public static long getValue(Context context, String key, long defValue) { return getLong(context, key, defValue); }

    public static boolean getValue(Context context, String key, boolean defValue) { return getBoolean(context, key, defValue); }

    /**
     * Asks the config server for the given keys. This build has no config server, so the request
     * is only logged and the stored values stay as they are.
     */
    public static void syncConfig(Context context, String reason, boolean force, List<String> keys, List extras) {
        // Only the reason, force flag and keys are logged; the extras are not used.
        Logger.d("AdPrefs", "syncConfig(" + reason + ", force=" + force + "): " + keys);
    }

    /**
     * Both short forms pass a null reason, which is logged as "null".
     */
    public static void syncConfig(Context context, List<String> keys, List extras) { syncConfig(context, null, false, keys, extras); }

    public static void syncConfig(Context context, boolean force, List<String> keys, List extras) { syncConfig(context, null, force, keys, extras); }
}
