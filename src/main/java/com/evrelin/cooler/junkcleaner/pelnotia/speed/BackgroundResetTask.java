/*
 * A main-thread task that clears the main feed's background drawable.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

/**
 * Drops the main feed's white start background once its cards are shown.
 */
public class BackgroundResetTask extends AsyncCallback {

    final MainFeedView feedView;

    public BackgroundResetTask(MainFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void callback(Exception error) {
        // A null background removes the drawable entirely, so the cards' own backgrounds show; the
        // error argument is ignored.
        feedView.setBackground(null);
    }
}
