/*
 * Holds one VideoPlayView and calls its replay on any tap. The tapped view is ignored, so one
 * listener can serve both the text and the icon.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.talnero.ads.sharemob.views.VideoPlayView;

/**
 * The replay text and icon of a finished VideoPlayView: plays the video again from the start.
 */
public class ReplayClickListener implements View.OnClickListener {
    private final VideoPlayView playView;

    public ReplayClickListener(VideoPlayView playView) {
        this.playView = playView;
    }

    @Override
    public void onClick(View view) {
        playView.replay();
    }
}
