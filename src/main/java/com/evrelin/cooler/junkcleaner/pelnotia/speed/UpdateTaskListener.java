/*
 * As a Task, execute runs on a worker and callback runs on the main looper. execute fills cards
 * and the view's feedData for the page "game_boost_page_1738". callback rebuilds the view's ad
 * index from those cards and replaces the adapter's cards. It then either tracks exposure or
 * registers a connectivity receiver.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.IntentFilter;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.GameBoostFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the game boost page's first cards in the background and shows them with the footer;
 * then starts the loads of cards near the screen, or waits for the network.
 */
public class UpdateTaskListener extends Task {

    final GameBoostFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();

    public UpdateTaskListener(GameBoostFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        cards.clear();
        feedView.feedData = FeedCardRegistry.getRegistry().getPageData("game_boost_page_1738");
        FeedCardRegistry.getRegistry().loadResult(feedView.feedData, cards, 7);
        FeedCardManager.logFeedTypes(cards);
    }

    @Override
    public void callback(Exception error) {
        // Cleared before reindexing, so entries from an earlier load don't remain.
        GameBoostFeedView.getAdIndex(feedView).clear();
        GameBoostFeedView.indexAdsFor(feedView, cards);
        feedView.adapter.setPageType("game_boost_page_1738");
        List<CardItem> shown = new ArrayList<>(cards);
        // The footer goes only into the shown copy; cards itself holds only the loaded cards.
        shown.add(feedView.createFooter());
        feedView.adapter.replaceCards(shown);
        Pair<Boolean, Boolean> state = AppConfig.getNetworkState(feedView.context);
        // If either network flag is set, exposure is tracked now; otherwise the receiver is
        // registered at most once, guarded by the view's flag.
        if (state.first || state.second) {
            feedView.trackExposure(200);
        } else if (!GameBoostFeedView.isReceiverRegistered(feedView)) {
            GameBoostFeedView.setReceiverRegistered(feedView, true);
            feedView.context.registerReceiver(GameBoostFeedView.getVisibilityReceiver(feedView),
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
}
