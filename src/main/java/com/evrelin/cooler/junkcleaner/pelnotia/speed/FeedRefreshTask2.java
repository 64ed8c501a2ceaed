/*
 * Same two-phase refresh as the main feed, keyed by the view's source key: execute loads the page
 * state and fills a private list; callback indexes groups, installs cards plus footer, hides the
 * list when none came, notifies the hierarchy listener, then tracks exposure or waits for
 * connectivity.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.IntentFilter;
import android.util.Pair;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.ResultDialogFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the result dialog feed's first cards (the page its source names) in the background, shows
 * them with the footer and tells the dialog; then preloads the near ads, or waits for the network.
 */
public class FeedRefreshTask2 extends BackgroundTask {

    final ResultDialogFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();

    public FeedRefreshTask2(ResultDialogFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        String page = ResultDialogFeedView.getSourceKey(feedView);
        // Assigned directly here, where the main feed goes through a static setter.
        feedView.feedData = FeedCardRegistry.getRegistry().getPageData(page);
        FeedCardManager.provider.getSource("ResultDialogFeedView.mRefreshTask").loadResult(feedView.feedData, cards, 7);
        FeedCardManager.logFeedTypes(cards);
    }

    @Override
    public void callback(Exception error) {
        ResultDialogFeedView.getGroupIndex(feedView).clear();
        ResultDialogFeedView.indexGroupsFor(feedView, cards);
        feedView.adapter.setPageType(ResultDialogFeedView.getSourceKey(feedView));
        // Counted before the footer is added: 3 loaded cards report 3, and 0 cards hide the list
        // even though the footer is in the adapter.
        int count = cards.size();
        cards.add(feedView.createFooter());
        feedView.adapter.replaceCards(cards);
        cards.clear();
        feedView.recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The listener is optional; the count it receives excludes the footer.
        if (ResultDialogFeedView.getHierarchyListener(feedView) != null) {
            ResultDialogFeedView.getHierarchyListener(feedView).onFeedShown(feedView, count);
        }
        Pair<Boolean, Boolean> network = AppConfig.getNetworkState(feedView.context);
        if (network.first || network.second) {
            feedView.trackExposure(200);
            return;
        }
        // The flag keeps the same receiver from being registered twice.
        if (!ResultDialogFeedView.isReceiverRegistered(feedView)) {
            ResultDialogFeedView.setReceiverRegistered(feedView, true);
            feedView.context.registerReceiver(ResultDialogFeedView.getScreenReceiver(feedView),
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
}
