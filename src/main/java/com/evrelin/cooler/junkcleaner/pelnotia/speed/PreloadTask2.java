/*
 * Runs as an AsyncCallback over the feed view's layout manager, adapter and group index, and hands
 * each chosen ad to FeedCardRegistry.preloadAd together with the feed's data listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the loads of the main page's placeholder cards that are on screen or a few rows below it
 * (feed_load_dynamic_threshold, default 8, plus the rows shown); always-preload cards load anyway.
 */
public class PreloadTask2 extends AsyncCallback {

    final MainFeedView feedView;

    public PreloadTask2(MainFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void callback(Exception error) {
        int first = feedView.layoutManager.findFirstVisibleItemPosition();
        // The window counts rows: the configured threshold plus the rows now attached. For
        // example, 8 + 6 shown gives 14, so cards up to 14 rows below the first visible one
        // qualify.
        int threshold = AdPrefs.getInt(AppContext.getContext(), "feed_load_dynamic_threshold", 8) + feedView.layoutManager.getChildCount();
        List<AdItem2> toLoad = new ArrayList<>();
        for (Map.Entry<AdItem2, AdItem2> entry : MainFeedView.getGroupIndex(feedView).entrySet()) {
            // Load type 1 skips the position test.
            if (entry.getKey().getLoadType() == 1) {
                toLoad.add(entry.getKey());
                continue;
            }
            int position = feedView.adapter.indexOfCard(entry.getValue());
            int offset = position - first;
            // A position of -1 means the placeholder is not in the adapter, and a negative offset
            // means it has scrolled above the screen. Example: first 10, position 20, threshold 14
            // gives offset 10, which loads; position 30 gives 20, which is skipped.
            if (position >= 0 && offset >= 0 && offset <= threshold) {
                toLoad.add(entry.getKey());
            }
        }
        // The ads are collected first and loaded after the loop, so preloadAd never runs while the
        // group index is being iterated.
        for (AdItem2 item : toLoad) {
            FeedCardRegistry.getRegistry().preloadAd(item, MainFeedView.getFeedDataListener(feedView));
        }
    }
}
