// Stand-in for com.facebook.ads.NativeAdListener of Facebook Audience Network 5.x (outside code).
package com.facebook.ads;

/**
 * Hears the load, media, click and impression events of a native or native banner ad.
 */
public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
