/*
 * Measures the text with a TextPaint at textSize pixels and cuts out the middle, so the start and
 * end stay; e.g. "/storage/emulated/0/…/photo.jpg".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Shortens a long name (a path) in the middle so it fits about half the screen width at the
 * given text size.
 */
public class TextEllipsizer {

    public static String ellipsize(Context context, String text, float textSize) {
        if (text == null) {
            return "";
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        // 55% of the screen's width in pixels; e.g. 1080 px gives 594 px.
        float width = context.getResources().getDisplayMetrics().widthPixels * 0.55f;
        return TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.MIDDLE).toString();
    }
}
