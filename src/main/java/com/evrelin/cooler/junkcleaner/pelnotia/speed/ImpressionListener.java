/*
 * For each loaded card it schedules work on TaskScheduler that finds the top card showing the ad
 * item. That work makes the loaded card the item's only child and redraws the top card's row.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.GameBoostFeedView;

/**
 * Shows a loaded card of the game boost feed on the main thread, in its placeholder's row.
 */
public class ImpressionListener implements AdListener3 {

    final GameBoostFeedView feedView;

    public ImpressionListener(GameBoostFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onAdEvent(final AdItem2 adItem, final CardItem card, long elapsed) {
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                // The index maps an ad item to the top card of its row. A null result or a null
                // loaded card means there is nothing to show, so nothing changes.
                CardItem topCard = GameBoostFeedView.getAdIndex(feedView).get(adItem);
                if (topCard == null || card == null) {
                    return;
                }
                // Clearing before adding leaves exactly one child, the newest loaded card.
                adItem.getChildCards().clear();
                adItem.getChildCards().add(card);
                int index = feedView.adapter.indexOfCard(topCard);
                // A card the adapter no longer holds gives a negative index and is not redrawn.
                if (index >= 0) {
                    feedView.adapter.notifyItemChanged(index);
                }
            }
        });
    }
}
