// Stand-in for com.google.android.gms.ads.AdLoader of the renamed Google Mobile Ads SDK (outside
// code). It loads nothing from the network: a load answers at once with a plain native ad made
// from the ad unit id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * Loads native ads for one ad unit and hands each to the loaded-ad listener.
 */
public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // This stub hands over a fixed ad built from the ad unit id at once, on the calling
        // thread, and never calls adListener's onAdLoaded or onAdFailedToLoad, unlike the Mobile
        // Ads SDK, which loads over the network and reports later.
        if (nativeAdListener != null) {
            nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId, adListener));
        }
    }

    /**
     * Builds a loader for an ad unit.
     */
    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
