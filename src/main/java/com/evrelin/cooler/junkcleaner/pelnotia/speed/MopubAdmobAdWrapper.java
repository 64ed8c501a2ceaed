/*
 * Holds the Google NativeAd given at construction and returns it unchanged, so code that receives
 * this MoPub ad type can reach the Google ad behind it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.mopub.nativeads.GooglePlayServicesNative;
import com.google.android.gms.ads.formats.NativeAd;

/**
 * A Google native ad that MoPub mediation served, with the Google ad it carries.
 */
public class MopubAdmobAdWrapper extends GooglePlayServicesNative.GooglePlayServicesNativeAd {

    private final NativeAd nativeAd;

    public MopubAdmobAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
