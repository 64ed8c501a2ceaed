/*
 * Runs as a callback carrying a loaded card: it looks up the top-level card of the placeholder in
 * the feed's ad index, makes the new card the placeholder's only child, and redraws that row.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

/**
 * Shows a loaded card on the main thread: it becomes its placeholder's active card and the row of
 * the placeholder's top-level card is redrawn.
 */
class CompleteAdEventTask extends AsyncCallback {

    final CompleteAdLoadListener listener;
    private final AdItem2 adItem;
    private final CardItem card;
    private final long elapsed;

    CompleteAdEventTask(CompleteAdLoadListener listener, AdItem2 adItem, CardItem card, long elapsed) {
        this.listener = listener;
        this.adItem = adItem;
        this.card = card;
        this.elapsed = elapsed;
    }

    @Override
    public void callback(Exception error) {
        CardItem topCard = CompleteAdFeedView.getAdIndex(listener.feedView).get(adItem);
        // A placeholder that is no longer in the index, or a missing card, leaves the feed
        // unchanged.
        if (topCard == null || card == null) {
            return;
        }
        adItem.getChildCards().clear();
        adItem.getChildCards().add(card);
        // Only a non-negative index leads to a redraw.
        int index = listener.feedView.adapter.indexOfCard(topCard);
        if (index >= 0) {
            listener.feedView.adapter.notifyItemChanged(index);
        }
    }
}
