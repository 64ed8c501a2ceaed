/*
 * Splits a refresh into two phases: execute picks the page, stores its load state in the view,
 * reports the page shown and fills a private card list; callback indexes groups, installs cards
 * plus footer and then tracks exposure or waits for connectivity.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.IntentFilter;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the main page's first cards in the background and puts them, with the footer, into the
 * adapter; then preloads the near ads, or waits for the network when there is none.
 */
public class FeedRefreshTask extends BackgroundTask {

    final MainFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();
    private String page;

    public FeedRefreshTask(MainFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        page = FeedCardRegistry.getRegistry().getPage();
        MainFeedView.setFeedData(feedView, FeedCardRegistry.getRegistry().getPageData(page));
        FeedStatsReporter.collectPageShowed(feedView.context, page, String.valueOf(MainFeedView.getEntrySource(feedView)));
        // Uses the feedData stored two lines above, so that step must come first.
        FeedCardManager.provider.getSource("MainFeedView.mRefreshTask").loadResult(feedView.feedData, cards, 7);
        FeedCardManager.logFeedTypes(cards);
    }

    @Override
    public void callback(Exception error) {
        // Cleared before reindexing so placeholders from the previous load no longer match
        // incoming card events.
        MainFeedView.getGroupIndex(feedView).clear();
        MainFeedView.indexGroupsFor(feedView, cards);
        feedView.adapter.setPageType(page);
        cards.add(feedView.createFooter());
        feedView.adapter.replaceCards(cards);
        // Emptied so a later run of this task starts from no cards.
        cards.clear();
        MainFeedView.setBackgroundNullDelay(feedView);
        Pair<Boolean, Boolean> network = AppConfig.getNetworkState(feedView.context);
        // With either network flag set, exposure tracking starts and no receiver is registered.
        if (network.first || network.second) {
            feedView.trackExposure(200);
            return;
        }
        // The flag keeps the receiver from being registered twice across refreshes.
        if (!MainFeedView.isReceiverRegistered(feedView)) {
            MainFeedView.setReceiverRegistered(feedView, true);
            feedView.context.registerReceiver(MainFeedView.getScreenReceiver(feedView),
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
}
