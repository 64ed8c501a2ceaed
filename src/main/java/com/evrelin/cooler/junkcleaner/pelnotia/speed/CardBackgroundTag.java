/*
 * Load target for a card background image; it carries the item, its id, the adapter position and
 * the view size, and has no ImageView because the bitmap goes onto the item view's background.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;

public class CardBackgroundTag implements ImageLoadTarget {

    public String itemId;

    public String loadedKey;

    public int width;

    public int height;

    /**
     * Stays at -1 until bind stores the adapter position.
     */
    public int position = -1;

    public View itemView;

    public Object item;

    @Override
    public ImageView getImageView() {
        return null;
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

    public CardBackgroundTag() {
        width = 0;
        height = 0;
    }
}
