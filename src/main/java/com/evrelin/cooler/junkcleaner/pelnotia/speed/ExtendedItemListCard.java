package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Item list holder built from its card options.
 */
public class ExtendedItemListCard extends ItemListBase {

    public ExtendedItemListCard(AdOptions adOptions) {
        super(adOptions);
    }
}
