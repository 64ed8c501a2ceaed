/*
 * Runs one page load for the main feed: execute() fetches up to 10 cards into a private list off
 * the main thread, and callback() applies the result to the feed's adapter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the main page's next cards in the background and inserts them before the footer; at the
 * end of the feed the footer shows so.
 */
public class LoadMoreTask extends BackgroundTask {

    final MainFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();
    private int resultCode;

    public LoadMoreTask(MainFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        resultCode = FeedCardManager.provider.getSource("MainFeedView.loadMore").loadPage(feedView.feedData, cards, 10);
        FeedCardManager.logFeedTypes(cards);
    }

    @Override
    public void callback(Exception error) {
        // Only 0 counts as success; any other code ends the feed.
        if (resultCode == 0) {
            MainFeedView.indexGroupsFor(feedView, cards);
            // itemCount − 1 is the footer's position, so the new cards go just above it.
            feedView.adapter.insertCards(feedView.adapter.getItemCount() - 1, cards);
            MainFeedView.setCanLoadMore(feedView, true);
            MainFeedView.setEof(feedView, false);
        } else {
            MainFeedView.setCanLoadMore(feedView, false);
            MainFeedView.setEof(feedView, true);
            // The last card must be the footer switch; it is read before trimTrailingCard changes
            // the list.
            SwitchCard footer = (SwitchCard) feedView.adapter.getCard(feedView.adapter.getItemCount() - 1);
            footer.setChecked(true);
            feedView.footer = footer;
            feedView.adapter.trimTrailingCard();
            feedView.adapter.notifyItemChanged(feedView.adapter.getItemCount() - 1);
        }
    }
}
