// Stand-in for the ShareMob ad SDK's tracking URL pinger (outside code); it calls no tracking
// server.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Tracks the impressions and clicks of JS ads.
 */
public final class AdTracker {
    private AdTracker() {
    }

    public static void trackImpression(JsAd ad) {
        Logger.d("AdsHonor.Tracker", "impression " + ad.getAdId());
    }

    public static void trackClick(JsAd ad, String clickUrl) {
        Logger.d("AdsHonor.Tracker", "click " + ad.getAdId() + " " + clickUrl);
    }
}
