/*
 * A single abstract hook: each subclass decides which groups a page name maps to, with
 * categoryQuery as the host.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Turns a page name into the page's layout of card groups.
 */
public abstract class BaseFeedFactory {

    public abstract GroupList buildFeedGroups(CategoryQuery categoryQuery, String pageName);
}
