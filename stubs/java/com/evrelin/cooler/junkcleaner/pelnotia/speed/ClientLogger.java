// Stand-in for the mobile-ads SDK's client logger (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Log;

/**
 * Writes client-side errors of the ad SDK to the Android log.
 */
public final class ClientLogger {
    private ClientLogger() {
    }

    public static void log(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
