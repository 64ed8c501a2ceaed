/*
 * Holds one AdMob NativeAd unchanged; the type itself marks the ad as AdMob's, and the getter
 * returns the SDK object.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * An AdMob native ad as the ad loader hands it on, so its card can be told from other networks'.
 */
public class AdmobNativeAdWrapper {

    private final NativeAd nativeAd;

    public AdmobNativeAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
