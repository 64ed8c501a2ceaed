/*
 * Captures one card event and, when run, replaces the placeholder's children with that card and
 * redraws the row of the group it belongs to.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

/**
 * Shows a loaded main-page card on the main thread: it becomes its placeholder's active card and
 * the row of the placeholder's group is redrawn.
 */
class FeedEventTask extends AsyncCallback {

    final FeedDataListener listener;
    private final AdItem2 adItem;
    private final CardItem card;
    private final long elapsed;

    FeedEventTask(FeedDataListener listener, AdItem2 adItem, CardItem card, long elapsed) {
        this.listener = listener;
        this.adItem = adItem;
        this.card = card;
        this.elapsed = elapsed;
    }

    @Override
    public void callback(Exception error) {
        // The group index maps a placeholder to its owning group; no entry or a null card means
        // nothing is shown.
        AdItem2 group = MainFeedView.getGroupIndex(listener.feedView).get(adItem);
        if (group == null || card == null) {
            return;
        }
        // Clear then add, so the placeholder holds exactly one child, the latest card.
        adItem.getChildCards().clear();
        adItem.getChildCards().add(card);
        // A negative index means the group is no longer in the adapter, so no row is redrawn.
        int index = listener.feedView.adapter.indexOfCard(group);
        if (index >= 0) {
            listener.feedView.adapter.notifyItemChanged(index);
        }
    }
}
