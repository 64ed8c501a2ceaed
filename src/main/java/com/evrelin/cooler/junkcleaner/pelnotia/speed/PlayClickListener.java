/*
 * Holds one VideoPlayView and toggles its mute state on any tap.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.talnero.ads.sharemob.views.VideoPlayView;

/**
 * The sound button of a VideoPlayView: turns the video's sound off or on.
 */
public class PlayClickListener implements View.OnClickListener {
    private final VideoPlayView playView;

    public PlayClickListener(VideoPlayView playView) {
        this.playView = playView;
    }

    @Override
    public void onClick(View view) {
        // Inverts the current muted flag. The value returned by setMutedFlag is the one passed to
        // applyMuteState.
        boolean muted = VideoPlayView.setMutedFlag(playView, !VideoPlayView.isMuted(playView));
        VideoPlayView.applyMuteState(playView, muted);
    }
}
