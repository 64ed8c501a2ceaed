/*
 * Gates vertical scrolling of a linear list on the interstitial feed view's visibility, so a
 * hidden feed does not scroll.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.InterstitialAdFeedView;

/**
 * The interstitial feed's layout manager: a vertical list that scrolls only while the feed is
 * shown.
 */
public class FeedLayoutManager2 extends LinearLayoutManager {

    final InterstitialAdFeedView feedView;

    public FeedLayoutManager2(InterstitialAdFeedView feedView, Context context) {
        super(context);
        this.feedView = feedView;
    }

    @Override
    public boolean canScrollVertically() {
        // Visibility is checked on every call and needs all ancestors visible; when shown, the
        // base check still decides.
        return feedView.isShown() && super.canScrollVertically();
    }
}
