/*
 * Passed to a Picasso load as its callback; when the load succeeds, it tells the
 * AdAnimatorImageView it holds that the bottom image is ready.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.squareup.picasso.Callback;
import com.talnero.ads.sharemob.views.AdAnimatorImageView;

/**
 * Hears Picasso's load of an AdAnimatorImageView's bottom image.
 */
public class BottomImageLoadListener implements Callback {
    private final AdAnimatorImageView view;

    public BottomImageLoadListener(AdAnimatorImageView view) {
        this.view = view;
    }

    /** The bottom image of an AdAnimatorImageView has loaded: its layer shows and the source is ready. */
    @Override
    public void onSuccess() {
        AdAnimatorImageView.markSourceReady(view);
    }

    @Override
    public void onError() {
    }
}
