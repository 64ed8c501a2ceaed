// Stand-in for the mobile-ads SDK's public logger (zzbba) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Log;

/**
 * Writes the ad SDK's warnings and errors to the Android log.
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
