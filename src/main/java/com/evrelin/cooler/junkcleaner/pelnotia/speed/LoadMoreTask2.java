/*
 * Loads the result dialog feed's next page the same way as LoadMoreTask, with its own source name
 * and no type logging: execute() fetches up to 10 cards, and callback() inserts them or closes the
 * feed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.ResultDialogFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the result dialog feed's next cards and inserts them before the footer; at the end of the
 * feed the footer shows so.
 */
public class LoadMoreTask2 extends BackgroundTask {

    final ResultDialogFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();
    private int resultCode;

    public LoadMoreTask2(ResultDialogFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        resultCode = FeedCardManager.provider.getSource("ResultDialogFeedView.loadMore").loadPage(feedView.feedData, cards, 10);
    }

    @Override
    public void callback(Exception error) {
        // Any nonzero code is the end of the feed.
        if (resultCode == 0) {
            ResultDialogFeedView.indexGroupsFor(feedView, cards);
            // Inserting at the footer's index keeps the footer last.
            feedView.adapter.insertCards(feedView.adapter.getItemCount() - 1, cards);
            ResultDialogFeedView.setCanLoadMore(feedView, true);
            ResultDialogFeedView.setEof(feedView, false);
        } else {
            ResultDialogFeedView.setCanLoadMore(feedView, false);
            ResultDialogFeedView.setEof(feedView, true);
            // Assumes the last card is the footer switch; unlike LoadMoreTask, nothing is trimmed
            // before the footer row is redrawn.
            SwitchCard footer = (SwitchCard) feedView.adapter.getCard(feedView.adapter.getItemCount() - 1);
            footer.setChecked(true);
            feedView.footer = footer;
            feedView.adapter.notifyItemChanged(feedView.adapter.getItemCount() - 1);
        }
    }
}
