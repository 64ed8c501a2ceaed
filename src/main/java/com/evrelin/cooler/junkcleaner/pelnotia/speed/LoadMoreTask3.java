/*
 * Loads up to 10 more game boost cards from FeedCardRegistry's registry in execute() and applies
 * them in callback().
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.GameBoostFeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the game boost feed's next cards from the registry on a worker thread; at the end of the
 * feed it stops loading and marks the footer, else it puts the new cards before the footer.
 */
public class LoadMoreTask3 extends BackgroundTask {
    final GameBoostFeedView feedView;
    private final List<CardItem> cards = new ArrayList<>();
    private int loadResult;

    public LoadMoreTask3(GameBoostFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        loadResult = FeedCardRegistry.getRegistry().loadPage(feedView.feedData, cards, 10);
    }

    @Override
    public void callback(Exception error) {
        // −1 and −2 end loading and 0 adds the cards; any other code changes nothing and leaves
        // the can-load-more flag as it was.
        if (loadResult == -1 || loadResult == -2) {
            GameBoostFeedView.setCanLoadMore(feedView, false);
            // The footer may not exist yet; in that case only the flag is cleared.
            if (feedView.footer != null) {
                feedView.footer.setChecked(true);
                feedView.adapter.notifyItemChanged(feedView.adapter.getItemCount() - 1);
            }
        } else if (loadResult == 0) {
            GameBoostFeedView.indexAdsFor(feedView, cards);
            // The cards go before the last item, which is the footer.
            feedView.adapter.insertCards(feedView.adapter.getItemCount() - 1, cards);
            GameBoostFeedView.setCanLoadMore(feedView, true);
        }
    }
}
