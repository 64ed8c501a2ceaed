// Stand-in for the mobile-ads SDK's logger (zzawf / zzbba) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Log;

/**
 * Writes the ad SDK's messages to the Android log.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logFailure(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
