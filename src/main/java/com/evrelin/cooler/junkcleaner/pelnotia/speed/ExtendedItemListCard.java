package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Item list holder with nothing added.
 */
public class ExtendedItemListCard extends ItemListBase {
}
