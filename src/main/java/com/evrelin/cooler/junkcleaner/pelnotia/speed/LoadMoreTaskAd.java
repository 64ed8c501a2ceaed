/*
 * Fetches up to 10 more cards for the interstitial feed in execute(), then appends them or locks
 * further loading in callback().
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.InterstitialAdFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the interstitial feed's next cards and adds them at the end; at the end of the feed no
 * more loads start.
 */
public class LoadMoreTaskAd extends BackgroundTask {

    final InterstitialAdFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();
    private int resultCode;

    public LoadMoreTaskAd(InterstitialAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        resultCode = FeedCardManager.provider.getSource("InterstitialAdFeedView.loadMore").loadPage(feedView.feedData, cards, 10);
    }

    @Override
    public void callback(Exception error) {
        if (resultCode == 0) {
            InterstitialAdFeedView.registerAdItemsFor(feedView, cards);
            // This feed has no footer, so the cards go after the last item.
            feedView.adapter.insertCards(feedView.adapter.getItemCount(), cards);
            InterstitialAdFeedView.setCanLoadMore(feedView, true);
        } else {
            // A failure locks loading without clearing the can-load-more flag set by earlier
            // successes.
            InterstitialAdFeedView.setLoadMoreLocked(feedView, true);
        }
    }
}
