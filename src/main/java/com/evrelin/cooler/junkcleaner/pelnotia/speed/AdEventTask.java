/*
 * Built with the handler whose manager owns the feed adapter, and run through the scheduler like
 * other AsyncCallbacks.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Shows a refreshed ad on the main thread: the new ad card becomes the placeholder's active card
 * and the placeholder's row is redrawn.
 */
class AdEventTask extends AsyncCallback {

    final AdEventHandler handler;
    private final AdItem2 adItem;
    private final CardItem card;
    private final long elapsed;

    AdEventTask(AdEventHandler handler, AdItem2 adItem, CardItem card, long elapsed) {
        this.handler = handler;
        this.adItem = adItem;
        this.card = card;
        this.elapsed = elapsed;
    }

    @Override
    public void callback(Exception error) {
        // Clearing first leaves exactly one child, so getActiveCard returns the new card.
        adItem.getChildCards().clear();
        adItem.getChildCards().add(card);
        int index = handler.manager.adapter.indexOfCard(adItem);
        // A placeholder that is no longer in the adapter gives a negative index, and nothing is
        // redrawn.
        if (index >= 0) {
            handler.manager.adapter.notifyItemChanged(index);
        }
    }
}
