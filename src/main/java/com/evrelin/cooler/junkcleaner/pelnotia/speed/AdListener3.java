/*
 * Both default methods forward to onAdEvent, so implementers write that one method and calls under
 * every provider name reach it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears that the real card of a placeholder has loaded. Providers call it under the names
 * onCardLoaded and onCardReady.
 */
public interface AdListener3 {

    void onAdEvent(AdItem2 adItem, CardItem card, long elapsed);

    default void onCardLoaded(AdItem2 adItem, CardItem card, long elapsed) {
        onAdEvent(adItem, card, elapsed);
    }

    default void onCardReady(AdItem2 adItem, CardItem card, long elapsed) {
        onAdEvent(adItem, card, elapsed);
    }
}
