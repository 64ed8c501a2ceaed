/*
 * Uses AppContext's context, so no activity is needed; the caller must be on a looper thread.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.Toast;

/**
 * Shows a toast through the application context.
 */
public class ToastUtils {

    public static void show(String text, int duration) {
        Toast.makeText(AppContext.get(), text, duration).show();
    }
}
