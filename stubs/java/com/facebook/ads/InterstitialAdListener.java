// Stand-in for com.facebook.ads.InterstitialAdListener of Facebook Audience Network 5.x (outside
// code).
package com.facebook.ads;

/**
 * Hears whether an interstitial's load brought an ad.
 */
public interface InterstitialAdListener {
    /**
     * Only the load results are here; the SDK's listener also hears display, dismissal, clicks and
     * impressions.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
