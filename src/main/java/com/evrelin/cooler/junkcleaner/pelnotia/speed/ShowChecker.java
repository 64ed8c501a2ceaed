/*
 * One static check with three gates, tried in order; the first gate that fails returns false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Decides whether a notification item may open as a dialog now: the screen must be on and
 * unlocked, and from Android 10 the app needs the draw-over-apps grant to start an activity from
 * the background. Otherwise the item is posted as a system notification.
 */
public class ShowChecker {

    public static boolean canShowDialog(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null service counts as no objection; only a screen that is not interactive blocks
        // here.
        if (powerManager != null && !powerManager.isInteractive()) {
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
            return false;
        }
        // Before Android 10 (API 29, Q) the overlay grant is not checked at all.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Settings.canDrawOverlays(context);
    }
}
