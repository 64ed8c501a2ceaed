/*
 * Does the same as the other feed preloads, but for InterstitialAdFeedView, using its ad items and
 * its impression listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.InterstitialAdFeedView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Starts the loads of the interstitial feed's placeholder cards that are on screen or a few rows
 * below it; always-preload cards load anyway.
 */
public class PreloadTaskAd extends AsyncCallback {

    final InterstitialAdFeedView feedView;

    public PreloadTaskAd(InterstitialAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void callback(Exception error) {
        int first = feedView.layoutManager.findFirstVisibleItemPosition();
        int threshold = AdPrefs.getInt(AppContext.getContext(), "feed_load_dynamic_threshold", 8) + feedView.layoutManager.getChildCount();
        // A copy of the entry set is iterated, so the map may change during preloadAd.
        for (Map.Entry<AdItem2, AdItem2> entry : new ArrayList<>(InterstitialAdFeedView.getAdItems(feedView).entrySet())) {
            int position = feedView.adapter.indexOfCard(entry.getValue());
            int offset = position - first;
            // Load type 1 always passes. Otherwise the card needs a position of at least 0 and an
            // offset between 0 and threshold, for example first 2, position 12, threshold 13 gives
            // offset 10, which passes.
            if (entry.getKey().getLoadType() == 1 || position >= 0 && offset >= 0 && offset <= threshold) {
                FeedCardRegistry.getRegistry().preloadAd(entry.getKey(), InterstitialAdFeedView.getImpressionListener(feedView));
            }
        }
    }
}
