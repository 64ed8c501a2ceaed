package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Holder base passing its options, or null, to its parent; its item list is never assigned here, so
 * it reads null.
 */
public class ItemListBase extends ItemHolderBase {
    private List<FeedItem> items;

    protected ItemListBase() {
        super(null);
    }

    protected ItemListBase(AdOptions adOptions) {
        super(adOptions);
    }

    public List<FeedItem> getItems() {
        return this.items;
    }
}
