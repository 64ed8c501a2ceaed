/*
 * Scans for background apps and, if any are found, passes a CountCard holding their number to the
 * feed item's callback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

class MemoryCleanTask extends Task {
    /**
     * Set by execute and read by callback, so callback depends on execute having stored the scan
     * result.
     */
    List<CleanItem> apps;
    final AdOptions card;
    final AdItem2 feedItem;
    final MemoryCleanProvider provider;

    MemoryCleanTask(MemoryCleanProvider provider, AdOptions card, AdItem2 feedItem) {
        this.provider = provider;
        this.card = card;
        this.feedItem = feedItem;
    }

    @Override
    public void execute() {
        this.apps = CleanManager.INSTANCE.begin("checkBackgroundApps").scan(this.provider.context, null);
    }

    @Override
    public void callback(Exception error) {
        // Nothing is delivered when apps is null or empty, whatever the error argument holds.
        if (this.apps != null && !this.apps.isEmpty()) {
            CountCard card = new CountCard(this.card);
            card.setCount(this.apps.size());
            this.feedItem.getCallback().onCardReady(this.feedItem, card, 0);
        }
    }
}
