/*
 * Tries the market: link with a referrer first and falls back to the store's web page when no app
 * handles it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page, in the store app when there is one, else in the browser; the source
 * and medium name where the visit came from.
 */
public final class MarketUtils {

    private MarketUtils() {
    }

    public static void openMarket(Context context, String packageName, String source, String medium, boolean newTask) {
        // %3D and %26 are an encoded = and &, so utm_source and utm_medium travel together as one
        // referrer value.
        String referrer = "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + medium;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + referrer));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The web link carries no referrer and always opens in a new task; if it also finds no
            // handler, that exception is not caught here.
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
