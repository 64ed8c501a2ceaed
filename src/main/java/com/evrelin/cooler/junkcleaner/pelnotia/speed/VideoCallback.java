/*
 * Ties a VideoPlayView to the shared player's VideoListener; the constructor takes the view but
 * keeps no reference to it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.sharemob.views.VideoPlayView;

/**
 * A VideoPlayView's listener for the shared player's video events.
 * VideoListener declares no events, so there is nothing yet to hand on to the view.
 */
public class VideoCallback implements VideoListener {

    public VideoCallback(VideoPlayView playView) {
    }
}
