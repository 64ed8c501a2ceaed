// Stand-in for the mobile-ads SDK's service locator (zzq) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Log;

/**
 * Gives the ad SDK's shared services.
 */
public final class Services {
    private static final ExceptionReporter REPORTER = new ExceptionReporter();

    private Services() {
    }

    public static ExceptionReporter exceptionReporter() {
        return REPORTER;
    }

    /** Reports exceptions; with no server it writes them to the log. */
    public static final class ExceptionReporter {
        public void report(Throwable error, String where) {
            Log.e("Ads", where, error);
        }
    }
}
