/*
 * Runs as a Task. execute, on a worker, loads the cards for the view's page type into cards and
 * feedData. callback, on the main looper, re-registers the ad items and replaces the adapter's
 * cards. It then marks the view loaded and shows or hides its container. The listener hears the
 * outcome before the network check.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.IntentFilter;
import android.util.Pair;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.InterstitialAdFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the interstitial feed's cards (the page of its page type) in the background, shows them
 * and tells the listener whether any came; then preloads the near ads, or waits for the network.
 */
public class UpdateTaskListenerAd extends Task {

    final InterstitialAdFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();

    public UpdateTaskListenerAd(InterstitialAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        cards.clear();
        feedView.feedData = FeedCardRegistry.getRegistry().getPageData(InterstitialAdFeedView.getPageType(feedView));
        FeedCardManager.provider.getSource("InterstitialAdFeedView.mUpdateTask").loadResult(feedView.feedData, cards, 7);
    }

    @Override
    public void callback(Exception error) {
        // Emptied first, so ad items from an earlier load don't remain.
        InterstitialAdFeedView.getAdItems(feedView).clear();
        InterstitialAdFeedView.registerAdItemsFor(feedView, cards);
        feedView.adapter.setPageType(InterstitialAdFeedView.getPageType(feedView));
        feedView.adapter.replaceCards(cards);
        InterstitialAdFeedView.setLoaded(feedView, true);
        // With no cards, the container is hidden entirely.
        InterstitialAdFeedView.getContainer(feedView).setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
        AdLoadedListener listener = InterstitialAdFeedView.getAdLoadedListener(feedView);
        if (listener != null) {
            if (cards.isEmpty()) {
                // An empty load reports failure with code 1000. callback runs even when execute
                // threw, with whatever cards had been added.
                listener.onAdFailedToLoad(1000);
            } else {
                listener.onAdLoaded();
            }
        }
        Pair<Boolean, Boolean> network = AppConfig.getNetworkState(feedView.context);
        if (network.first || network.second) {
            feedView.trackExposure(200);
            return;
        }
        // The view's flag keeps the receiver from being registered twice.
        if (!InterstitialAdFeedView.isWaitingForNetwork(feedView)) {
            InterstitialAdFeedView.setWaitingForNetwork(feedView, true);
            feedView.context.registerReceiver(InterstitialAdFeedView.getVisibilityReceiver(feedView),
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
}
