/*
 * Picasso calls back on success or on error. Only success marks the view ready, through
 * AdAnimatorImageView.markViewReady, so a failed load leaves the view unmarked.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.squareup.picasso.Callback;
import com.talnero.ads.sharemob.views.AdAnimatorImageView;

/**
 * Hears Picasso's load of an AdAnimatorImageView's top image.
 */
public class TopImageLoadListener implements Callback {
    private final AdAnimatorImageView view;

    public TopImageLoadListener(AdAnimatorImageView view) {
        this.view = view;
    }

    /** The top image of an AdAnimatorImageView has loaded: the view is ready to animate. */
    @Override
    public void onSuccess() {
        AdAnimatorImageView.markViewReady(view);
    }

    @Override
    public void onError() {
    }
}
