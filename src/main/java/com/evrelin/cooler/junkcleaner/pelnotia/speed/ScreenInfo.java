/*
 * Snapshot of the display size: each call builds a new object from the current metrics, and all
 * three factory names do the same thing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, read from the display metrics. Callers read the width and height
 * under several field names.
 */
public class ScreenInfo {
    public final int screenWidth;
    public final int screenHeight;
    public final int width;
    public final int widthPixels;
    public final int h;

    private ScreenInfo(DisplayMetrics metrics) {
        // All three width fields hold the same number, as do both height fields; a rotation after
        // the call is not reflected.
        screenWidth = width = widthPixels = metrics.widthPixels;
        screenHeight = h = metrics.heightPixels;
    }

    public static ScreenInfo get(Context context) {
        return new ScreenInfo(context.getResources().getDisplayMetrics());
    }

    public static ScreenInfo getInstance(Context context) { return get(context); }

    public static ScreenInfo from(Context context) { return get(context); }
}
