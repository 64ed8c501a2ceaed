package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Bitmap;

/**
 * Reworks the image InterstitialImageView is about to show and returns the one to show instead.
 */
public interface HandleImageListener {
    Bitmap handleImage(Bitmap image);
}
