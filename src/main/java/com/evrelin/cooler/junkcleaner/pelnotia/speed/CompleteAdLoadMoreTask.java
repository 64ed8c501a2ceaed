/*
 * Fetches the next page of complete-ad feed cards and applies it to the feed view. execute asks
 * the named source for a page with a count argument of 10, storing the cards in adList and the
 * returned code in loadResultCode. callback must run after execute, because it reads both fields:
 * it either marks the feed as finished or inserts the new cards ahead of the adapter's last item.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

import java.util.ArrayList;
import java.util.List;

public class CompleteAdLoadMoreTask extends BackgroundTask {

    final CompleteAdFeedView feedView;
    private List<CardItem> adList = new ArrayList();
    private int loadResultCode;

    public CompleteAdLoadMoreTask(CompleteAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        loadResultCode = FeedCardManager.provider.getSource("CompleteAdFeedView.loadMore").loadPage(feedView.feedData, adList, 10);
        Logger.error("UI.FeedView", "CompleteAdFeedView loadMore ");
        FeedCardManager.logFeedTypes(adList);
    }

    @Override
    public void callback(Exception ex) {
        // Codes -1 and -2 both end paging: load-more is turned off, eof is set, the last card is
        // kept as the footer switch and checked, the trailing card is trimmed, and the last item
        // is redrawn. Code 0 adds the page. Any other code leaves the view unchanged.
        switch (loadResultCode) {
            case -2:
            case -1:
                CompleteAdFeedView.setCanLoadMore(feedView, false);
                CompleteAdFeedView.setEof(feedView, true);
                CompleteAdFeedView.setFooter(feedView, (SwitchCard) feedView.adapter.getCard(feedView.adapter.getItemCount() - 1));
                CompleteAdFeedView.getFooter(feedView).setChecked(CompleteAdFeedView.isEof(feedView));
                feedView.adapter.trimTrailingCard();
                feedView.adapter.notifyItemChanged(feedView.adapter.getItemCount() - 1);
                break;
            case 0:
                CompleteAdFeedView.indexAdsFor(feedView, adList);
                // Inserting at itemCount - 1 keeps the last item at the end. For example, with 11
                // items the new cards go in starting at position 10.
                feedView.adapter.insertCards(feedView.adapter.getItemCount() - 1, adList);
                CompleteAdFeedView.setCanLoadMore(feedView, true);
                CompleteAdFeedView.setEof(feedView, false);
                break;
        }

    }
}
