/*
 * Does the same as the main page's preload, but for ResultDialogFeedView: each chosen ad goes to
 * FeedCardRegistry.preloadAd with that feed's data listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.ResultDialogFeedView;

import java.util.Map;

/**
 * Starts the loads of the result dialog feed's placeholder cards that are on screen or a few rows
 * below it; always-preload cards load anyway.
 */
public class PreloadTask3 extends AsyncCallback {

    final ResultDialogFeedView feedView;

    public PreloadTask3(ResultDialogFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void callback(Exception error) {
        int first = feedView.layoutManager.findFirstVisibleItemPosition();
        // Window in rows: feed_load_dynamic_threshold, default 8, plus the rows now attached.
        int threshold = AdPrefs.getInt(AppContext.getContext(), "feed_load_dynamic_threshold", 8) + feedView.layoutManager.getChildCount();
        // Iterates a copy of the entries, so the index may change while preloadAd runs inside the
        // loop.
        for (Map.Entry<AdItem2, AdItem2> entry : new java.util.ArrayList<>(ResultDialogFeedView.getGroupIndex(feedView).entrySet())) {
            int offset = feedView.adapter.indexOfCard(entry.getValue()) - first;
            // && binds tighter than ||, so load type 1 alone is enough. Otherwise the card must be
            // in the adapter, with index -1 failing, and lie 0 to threshold rows below the first
            // visible one.
            if (entry.getKey().getLoadType() == 1 || feedView.adapter.indexOfCard(entry.getValue()) >= 0 && offset >= 0 && offset <= threshold) {
                FeedCardRegistry.getRegistry().preloadAd(entry.getKey(), ResultDialogFeedView.getFeedDataListener(feedView));
            }
        }
    }
}
