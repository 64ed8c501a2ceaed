/*
 * Adds nothing to BaseProvider but its constructor; the placeholder-then-callback behaviour comes
 * from subclasses through the load and refresh hooks.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A provider of feature cards that need work first (a junk scan, a memory or temperature check):
 * it returns an {@link AdItem2} placeholder and hands the real card to the placeholder's callback
 * once its work is done.
 */
public abstract class BaseFeedProvider extends BaseProvider {

    protected BaseFeedProvider(CategoryQuery host) {
        super(host);
    }
}
