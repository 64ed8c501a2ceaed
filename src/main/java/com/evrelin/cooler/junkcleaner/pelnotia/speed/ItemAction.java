package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An action taken on an item of a feed card, handed to the card's {@link CardProvider}.
 */
public interface ItemAction {
}
