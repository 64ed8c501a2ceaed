/*
 * Applies a loaded background bitmap to a card's item view, ignoring results meant for a different
 * adapter position.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class CardBackgroundCallback implements ImageLoadListener {
    public CardBackgroundCallback(CardBackgroundTag tag) {
        this.tag = tag;
        this.position = tag.position;
        this.view = tag.itemView;
    }

    @Override
    public void onImageLoaded(int position, Bitmap bitmap) {
        // The position was copied at construction, so a bitmap that arrives after the view was
        // rebound to another row is dropped.
        if (this.position != position || view == null) {
            return;
        }
        // Records which item's image the view now shows.
        tag.loadedKey = tag.itemId;
        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    public CardBackgroundTag tag;

    public int position;

    public View view;
}
