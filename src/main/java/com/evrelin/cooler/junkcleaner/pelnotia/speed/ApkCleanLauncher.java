/*
 * Starts the app manager screen, then reports a UF_ApkCleanFrom stats event that carries the
 * caller's source.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage.AppManageActivity;

/**
 * Opens the APK clean, which lives in the app manager's APK tab, reporting where it came from.
 */
public class ApkCleanLauncher {
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, AppManageActivity.class);
        // A context that is not an activity, such as a service or the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Stats.reportEvent(context, "UF_ApkCleanFrom", from);
    }
}
