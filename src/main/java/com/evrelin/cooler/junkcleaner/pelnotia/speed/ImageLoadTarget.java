/*
 * The loader reads the size before loading, so the image is decoded to that size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.ImageView;

/**
 * Where a loaded image goes: the view, the adapter position it was asked for and the size wanted.
 */
public interface ImageLoadTarget {

    ImageView getImageView();

    int getPosition();

    int getWidth();

    int getHeight();
}
