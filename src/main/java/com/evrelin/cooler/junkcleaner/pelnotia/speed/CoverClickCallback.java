/*
 * Turns a cover click into a play request: the media view given at construction is handed to the
 * shared playback manager.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.talnero.ads.sharemob.views.MediaView;

/**
 * A click on a ShareMob video cover: asks the playback manager to play the media view's video.
 */
public class CoverClickCallback implements ClickCallback {
    private final MediaView mediaView;

    public CoverClickCallback(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; only the stored media view is played.
        VideoPlaybackManager.getInstance().requestPlay(mediaView);
    }
}
