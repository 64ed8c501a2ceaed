/*
 * The position is the one read when the load was asked for, so the row may have moved since.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Bitmap;

/**
 * Hears a loaded image with the adapter position it was asked for.
 */
public interface ImageLoadListener {

    void onImageLoaded(int position, Bitmap bitmap);
}
