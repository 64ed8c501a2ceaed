// Stand-in for com.google.android.gms.ads.AdListener of the renamed Google Mobile Ads SDK
// (outside code).
package com.google.android.gms.ads;

/**
 * Hears an ad's load, failure, clicks and impressions; each method does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
