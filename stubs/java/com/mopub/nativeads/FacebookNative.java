// Stand-in for com.mopub.nativeads.FacebookNative, MoPub's Facebook mediation adapter (outside
// code; no network).
package com.mopub.nativeads;

import com.facebook.ads.NativeAd;

/**
 * MoPub's adapter for Facebook native ads.
 */
public class FacebookNative {

    /**
     * A MoPub native ad that wraps a Facebook native ad.
     */
    public static class FacebookVideoEnabledNativeAd extends StaticNativeAd {

        private final NativeAd facebookNativeAd;

        public FacebookVideoEnabledNativeAd(NativeAd facebookNativeAd) {
            this.facebookNativeAd = facebookNativeAd;
        }

        public NativeAd getFacebookNativeAd() {
            return facebookNativeAd;
        }
    }
}
