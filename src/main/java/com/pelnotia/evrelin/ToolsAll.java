/*
 * The id and layout lookups resolve resource names against this package at run time and return 0
 * when no such resource exists. checkInstalled treats only NameNotFoundException as not installed.
 * The store helper tries the market scheme and falls back to the web page, starting each as a new
 * task so that any Context can launch it.
 */
package com.pelnotia.evrelin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

/**
 * Helpers of the ad shell: view ids and layouts found by resource name, installed-app checks, the
 * store page of an app, and the font of the promotion texts.
 */
public class ToolsAll {

    public static int findViewId(Context context, String nameId) {
        return context.getResources().getIdentifier(nameId, "id", context.getPackageName());
    }

    public static int getIdLayout(Context context, String nameLayout) {
        return context.getResources().getIdentifier(nameLayout, "layout", context.getPackageName());
    }

    public static boolean checkInstalled(String packageName, Context context) {
        try {
            // Throws NameNotFoundException when the package is not installed or not visible to
            // this app. Flags 0 request no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's page in the store app, or in the browser where no store app is installed.
     */
    public static void launchToMaketAppPro(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        // NEW_TASK is needed when the context is not an activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    public static void setFontForTextView(Context context, TextView textView) {
        // Uses a system font family by name, so no font file is bundled.
        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public static void setFontForButon(Context context, Button button) {
        button.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
