/*
 * Every method has an empty default, so implementers override only the events they need.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

/**
 * Hears what happens to a shown ad: impression, click, failure and other events (0 left the app,
 * 1 video shown, 2 interstitial dismissed). The event notifier calls it as onImpression, onClick
 * and onEvent.
 */
public interface AdEventListener {

    default void onAdEvent(int event, String placementId, AdHolder holder, Map<String, Object> extra) {
    }

    default void onAdImpression(String placementId, AdHolder holder) {
    }

    default void onAdClicked(String placementId, AdHolder holder) {
    }

    default void onAdFailed(int code, String placementId, AdHolder holder, Map<String, Object> extra) {
    }

    /**
     * The short names forward to the onAd forms. Overriding onAdImpression therefore also hears
     * calls made through onImpression, but overriding onImpression itself bypasses onAdImpression.
     */
    default void onImpression(String placementId, AdHolder holder) {
        onAdImpression(placementId, holder);
    }

    default void onClick(String placementId, AdHolder holder) {
        onAdClicked(placementId, holder);
    }

    default void onEvent(int event, String placementId, AdHolder holder, Map<String, Object> extra) {
        onAdEvent(event, placementId, holder, extra);
    }
}
