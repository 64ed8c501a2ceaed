/*
 * Load target for an icon image; it holds the ImageView, the item and its id, the adapter
 * position, the view size, and loadedKey, the id whose image the view currently shows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.ImageView;

public class ImageLoadTag implements ImageLoadTarget {

    public String itemId;

    public String loadedKey;

    public ImageView imageView;

    public int width;

    public int height;

    /**
     * Stays at -1 until a bind stores the adapter position.
     */
    public int position = -1;

    public Object item;

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public ImageLoadTag() {
        width = 0;
        height = 0;
    }
}
