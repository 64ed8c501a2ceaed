/*
 * Forwards clicks on a video cover to whatever callback the cover holds at click time, so a
 * callback set or replaced later still takes effect.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.talnero.ads.sharemob.views.VideoCoverView;

/**
 * Click listener of a video cover's image and start button: hands the click to the cover's
 * callback, when one is set.
 */
public class CoverClickListener implements View.OnClickListener {

    private final VideoCoverView coverView;

    public CoverClickListener(VideoCoverView coverView) {
        this.coverView = coverView;
    }

    @Override
    public void onClick(View view) {
        ClickCallback callback = VideoCoverView.getClickCallback(coverView);
        // With no callback set, the click is dropped.
        if (callback != null) {
            callback.onClick(view);
        }
    }
}
