/*
 * Holds the player view and, on click, calls the static VideoPlayView.resetControls on it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.talnero.ads.sharemob.views.VideoPlayView;

/**
 * The continue button of a VideoPlayView: hides the prompt and goes on playing.
 */
public class ContinueClickListener implements View.OnClickListener {
    private final VideoPlayView playView;

    public ContinueClickListener(VideoPlayView playView) {
        this.playView = playView;
    }

    @Override
    public void onClick(View view) {
        VideoPlayView.resetControls(playView);
    }
}
