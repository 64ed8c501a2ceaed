/*
 * Drives the complete-ad feed from scroll events. Scrolling down triggers a load-more check.
 * Scroll state changes record the first drag, raise the deepest visible position and request
 * exposure tracking. Between calls, the view's loadCount field holds the previous scroll state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

public class CompleteAdScrollListener extends ScrollListener3 {

    final CompleteAdFeedView feedView;

    public CompleteAdScrollListener(CompleteAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a positive dy, meaning a scroll toward later items, sets autoLoad. Any other scroll
        // clears it.
        CompleteAdFeedView.setAutoLoad(this.feedView, dy > 0);
        if (CompleteAdFeedView.isAutoLoad(this.feedView)) {
            this.feedView.checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Records the first drag only while the stored previous state is idle.
        if (!CompleteAdFeedView.hasSlide(this.feedView) && CompleteAdFeedView.getLoadCount(this.feedView) == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            CompleteAdFeedView.setHasSlide(this.feedView, true);
        }

        // The stored index only grows, so it keeps the deepest position reached whenever scrolling
        // stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.feedView.layoutManager.findLastVisibleItemPosition() > CompleteAdFeedView.getLastVisibleIndex(this.feedView)) {
            CompleteAdFeedView.setLastVisibleIndex(this.feedView, this.feedView.layoutManager.findLastVisibleItemPosition());
        }

        // Exposure is tracked with 0 when scrolling stops or a drag starts, but not while the list
        // is settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.feedView.trackExposure(0);
        }
        // This is stored last, so the next call compares against it as the previous state.
        CompleteAdFeedView.setLoadCount(this.feedView, newState);

    }

}
