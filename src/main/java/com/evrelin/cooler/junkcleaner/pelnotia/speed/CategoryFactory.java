/*
 * Subclasses get the query and an id and return the matching CategorySet.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Makes the category set of a feed query: how many cards of each feed type a page may hold.
 */
public abstract class CategoryFactory {
    public abstract CategorySet createCategorySet(CategoryQuery categoryQuery, String id);
}
