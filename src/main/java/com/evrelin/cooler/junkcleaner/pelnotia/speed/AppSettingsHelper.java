/*
 * Thin wrappers that build and start system intents: a chooser for a URL, and the accessibility
 * settings page.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens web pages (privacy policy, terms) in the browser the user picks, and the system's
 * accessibility settings.
 */
public class AppSettingsHelper {

    /** Opens the url; the title heads the browser chooser. Nothing happens without a browser. */
    public static void openWebPage(Context context, String url, String title) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The chooser makes the user pick a browser each time, and NEW_TASK lets a non-activity
        // context start it.
        Intent chooser = Intent.createChooser(view, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Logger.w("AppSettingsHelper", "no browser for " + url);
        }
    }

    /**
     * Opens the system's accessibility settings, where the user turns the app's service on; in a
     * task of its own when newTask is set.
     */
    public static void setPendingSettings(Context context, boolean newTask) {
        Intent settings = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Without newTask, the context must be an activity, or startActivity throws.
        if (newTask) {
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(settings);
    }
}
