/*
 * Keeps its scroll state in the MainFeedView through static accessors: the direction flag, the
 * slid flag, the last scroll state and the saved deepest index. onScrollStateChanged reads the
 * previous state before it overwrites it at the end, so that order must be kept.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

/**
 * The main feed's scroll listener: scrolling down checks for more cards; the first drag, the
 * deepest row reached and the preloading of near ads are recorded when the scroll settles.
 */
public class ScrollListener extends ScrollListener3 {

    final MainFeedView feedView;

    public ScrollListener(MainFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The direction is stored on the view and then read back, so other code in the view also
        // sees the latest direction.
        MainFeedView.setScrollingDown(feedView, dy > 0);
        if (MainFeedView.isScrollingDown(feedView)) {
            feedView.checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only a drag that starts from rest counts as the first slide. A drag from SETTLING, which
        // catches a fling, does not. Nothing here clears the flag once it is set.
        if (!MainFeedView.hasSlid(feedView) && MainFeedView.getLastScrollState(feedView) == RecyclerView.SCROLL_STATE_IDLE
                && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            MainFeedView.setHasSlid(feedView, true);
        }
        int last = feedView.layoutManager.findLastVisibleItemPosition();
        // The saved index only grows: if the user reached row 20 and later stops at row 12, it
        // stays at 20.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && last > MainFeedView.getSavedIndex(feedView)) {
            MainFeedView.setSavedIndex(feedView, last);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            feedView.trackExposure(0);
        }
        // Stored last, so the next call's first-slide check compares against this state.
        MainFeedView.setLastScrollState(feedView, newState);
    }
}
