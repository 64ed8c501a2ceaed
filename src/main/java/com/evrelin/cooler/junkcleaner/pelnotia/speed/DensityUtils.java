/*
 * Stateless static helpers. The pixel conversion uses the system display metrics, while the screen
 * and status bar heights read the resources of the context passed in.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small helpers: dp to pixels, screen and status bar heights, empty-text checks and quiet close.
 */
public class DensityUtils {

    public static int dipToPx(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5, which Math.round makes 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The platform dimen is looked up by name at run time. An id of 0 means it does not exist,
        // and the height then falls back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // Unlike isEmpty, text made only of whitespace counts as blank: "  " trims to an empty
        // string.
        return text == null || text.toString().trim().isEmpty();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // A failed close is logged as a warning and swallowed, so callers in finally blocks
            // never get an IOException from here.
            Logger.w("DensityUtils", "close failed: " + e);
        }
    }
}
