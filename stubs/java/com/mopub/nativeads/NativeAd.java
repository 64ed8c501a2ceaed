// Stand-in for com.mopub.nativeads.NativeAd of the MoPub SDK (outside code).
package com.mopub.nativeads;

/**
 * A loaded MoPub native ad, holding the network's ad.
 */
public class NativeAd {

    private final BaseNativeAd baseNativeAd;

    public NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }
}
