// Stand-in for com.mopub.nativeads.GooglePlayServicesNative, MoPub's Google mediation adapter
// (outside code; no network).
package com.mopub.nativeads;

import android.view.View;

/**
 * MoPub's adapter for Google native ads.
 */
public class GooglePlayServicesNative {

    /**
     * A MoPub native ad served through Google.
     */
    public static class GooglePlayServicesNativeAd extends BaseNativeAd {

        @Override
        public void prepare(View view) {
        }

        @Override
        public void clear(View view) {
        }

        @Override
        public void destroy() {
        }
    }
}
