/*
 * Has the same shape as the game boost listener but is bound to an InterstitialAdFeedView: the
 * sign of dy decides load-more, and the scroll state decides exposure tracking.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.InterstitialAdFeedView;

/**
 * The interstitial feed's scroll listener: scrolling down checks for more cards; a settled scroll
 * preloads the near ads.
 */
public class ScrollCallbackAd extends ScrollListener3 {

    final InterstitialAdFeedView feedView;

    public ScrollCallbackAd(InterstitialAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means a downward scroll, the only direction that brings the end of the
        // list nearer.
        if (dy > 0) {
            feedView.checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The settling phase of a fling is ignored, so exposure is tracked once when the list
        // stops and once when a new drag begins.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            feedView.trackExposure(0);
        }
    }
}
