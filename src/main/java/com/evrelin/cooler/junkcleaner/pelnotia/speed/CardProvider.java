/*
 * Subclasses receive each item action through handleAction and decide how to apply it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A feed card provider that carries out the actions taken on its cards' items; each provider says
 * what an action does.
 */
public abstract class CardProvider {
    public abstract void handleAction(ItemAction action);
}
