/*
 * Puts a loaded icon bitmap into its ImageView with a cross-fade, ignoring results for a position
 * the view no longer shows. The tag's position and ImageView are copied when the callback is
 * created. A successful load records the item id as the tag's loaded key, so the next bind can
 * skip reloading.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class ImageLoadCallback implements ImageLoadListener {

    public ImageLoadCallback(ImageLoadTag tag) {
        this.tag = tag;
        this.position = tag.getPosition();
        this.imageView = tag.getImageView();
    }

    @Override
    public void onImageLoaded(int position, Bitmap bitmap) {
        if (this.position != position || imageView == null) {
            return;
        }
        tag.loadedKey = tag.itemId;
        crossFadeBitmap(imageView, bitmap);
    }

    /**
     * Reuses a TransitionDrawable already on the view and fades from its previous end layer (id 1)
     * to the new bitmap; otherwise it wraps the current drawable, such as the placeholder, as
     * layer 0. Layer ids 0 and 1 are set on creation so later lookups find them.
     */
    private void crossFadeBitmap(ImageView mImageView, Bitmap bitmap) {
        Drawable drawable = mImageView.getDrawable();
        TransitionDrawable transitionDrawable = null;
        if (drawable instanceof TransitionDrawable) {
            transitionDrawable = (TransitionDrawable) drawable;
            drawable = transitionDrawable.findDrawableByLayerId(transitionDrawable.getId(1));
        }
        Context context = mImageView.getContext();
        if (transitionDrawable == null) {
            transitionDrawable = new TransitionDrawable(new Drawable[]{
                    drawable, new BitmapDrawable(
                    context.getResources(), bitmap)});
            transitionDrawable.setId(0, 0);
            transitionDrawable.setId(1, 1);
            // With cross-fade on, the old layer fades out while the new one fades in, instead of
            // the new layer drawing over it.
            transitionDrawable.setCrossFadeEnabled(true);
            mImageView.setImageDrawable(transitionDrawable);
        } else {
            transitionDrawable.setDrawableByLayerId(
                    transitionDrawable.getId(0), drawable);
            transitionDrawable.setDrawableByLayerId(
                    transitionDrawable.getId(1),
                    new BitmapDrawable(context.getResources(), bitmap));
        }
        // Runs the fade over 250 ms from the start layer.
        transitionDrawable.startTransition(250);
    }

    public ImageLoadTag tag;

    public int position;

    public ImageView imageView;
}
