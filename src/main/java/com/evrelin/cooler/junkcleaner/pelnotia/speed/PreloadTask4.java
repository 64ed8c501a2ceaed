/*
 * Gathers the due ads from the game boost feed's ad index in one pass, then passes each to
 * FeedCardRegistry.preloadAd with the feed's ad listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.GameBoostFeedView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Preloads the game boost feed's ads that are due: those of load type 1 wherever they sit, and
 * those whose card is on screen or within the preload window below it.
 */
public class PreloadTask4 extends AsyncCallback {
    final GameBoostFeedView feedView;

    public PreloadTask4(GameBoostFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void callback(Exception error) {
        int firstVisible = feedView.layoutManager.findFirstVisibleItemPosition();
        // Example: the default 8 plus 5 attached rows gives a window of 13.
        int window = AdPrefs.getInt(AppContext.getContext(), "feed_load_dynamic_threshold", 8) + feedView.layoutManager.getChildCount();
        List<AdItem2> due = new ArrayList<>();
        for (Map.Entry<AdItem2, AdItem2> entry : GameBoostFeedView.getAdIndex(feedView).entrySet()) {
            // Load type 1 is added without any position check.
            if (entry.getKey().getLoadType() == 1) {
                due.add(entry.getKey());
                continue;
            }
            int offset = feedView.adapter.indexOfCard(entry.getValue()) - firstVisible;
            // indexOfCard returns -1 for a card that is absent, which fails the first test.
            // Example: firstVisible 4, card at 9, window 13 gives offset 5, so the ad is due.
            if (feedView.adapter.indexOfCard(entry.getValue()) >= 0 && offset >= 0 && offset <= window) {
                due.add(entry.getKey());
            }
        }
        // Loading happens after the scan of the map, so preloadAd cannot disturb the iteration.
        for (AdItem2 ad : due) {
            FeedCardRegistry.getRegistry().preloadAd(ad, GameBoostFeedView.getAdListener(feedView));
        }
    }
}
