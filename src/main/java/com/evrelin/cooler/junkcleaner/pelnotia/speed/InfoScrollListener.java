/*
 * Hooks the device-info list's scroll events to its page: downward scrolls ask for more cards, and
 * stopping or starting a drag triggers exposure tracking.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.DeviceInfoFeedView;

/**
 * Loads more device-info cards while the list scrolls down and starts the loads of cards near
 * the screen when scrolling stops or starts.
 */
public class InfoScrollListener extends ScrollListener3 {

    final DeviceInfoFeedView feedView;

    public InfoScrollListener(DeviceInfoFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward movement (dy > 0) checks for more; upward and purely horizontal scrolls do
        // not.
        if (dy > 0) {
            feedView.checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Settling after a fling does not trigger tracking; it waits for the idle state.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            feedView.trackExposure(0);
        }
    }
}
