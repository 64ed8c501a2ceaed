/*
 * Thin static wrappers over android.util.Log. Every write uses the tag the caller passes; the
 * CleanIt tag is used only to ask whether debug logging is on. The alias methods forward to the
 * short ones, so a change to a level belongs in d, v, i, w or e.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Log;

/**
 * The app's log, written to android.util.Log under the caller's tag. Callers name the levels in
 * several ways (d/debug/log/trace, i/info, e/error, w/warn); each name writes at its level.
 */
public class Logger {
    private static final String TAG = "CleanIt";

    /** Whether debug logging is switched on for the app (setprop log.tag.CleanIt DEBUG). */
    public static boolean isEnabled() {
        // True when the CleanIt tag's level is DEBUG or more verbose.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return isEnabled();
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", so the call still logs.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable error) {
        Log.d(tag, String.valueOf(msg), error);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg, Throwable error) {
        Log.i(tag, String.valueOf(msg), error);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable error) {
        Log.e(tag, String.valueOf(msg), error);
    }

    public static void logError(String tag, Throwable error) {
        // The message is the throwable's toString, followed by its stack trace.
        Log.e(tag, String.valueOf(error), error);
    }

    public static void debug(String tag, String msg) { d(tag, msg); }

    public static void debug(String tag, String msg, Throwable error) { d(tag, msg, error); }

    public static void log(String tag, String msg) { d(tag, msg); }

    /**
     * trace writes at verbose level, not debug.
     */
    public static void trace(String tag, String msg) { v(tag, msg); }

    public static void logMessage(String tag, String msg) { d(tag, msg); }

    public static void info(String tag, String msg) { i(tag, msg); }

    public static void warn(String tag, String msg) { w(tag, msg); }

    public static void error(String tag, String msg) { e(tag, msg); }

    public static void error(String tag, String msg, Throwable error) { e(tag, msg, error); }
}
