/*
 * Two bitmap helpers. One decodes an image file twice, first for its bounds only to pick a sample
 * size and then for its pixels. The other returns a drawable's own bitmap, or renders the drawable
 * onto a new one.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Decodes image files scaled down to a wanted size, and draws drawables into bitmaps.
 */
public class BitmapUtils {

    /**
     * Decodes the file with the largest power-of-two sampling that keeps it at least width x
     * height; 0 for either size decodes it whole. Null when the file is not an image.
     */
    public static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubling stops before either side would fall below the wanted size: a 1000x800 file
            // asked for 200x200 passes at 2 (500x400) and at 4 (250x200), stops at 8 (125x100),
            // and so decodes at 250x200.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size, such as colour fills, report -1, and a bitmap needs at least
        // 1x1, so each side is clamped to 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
