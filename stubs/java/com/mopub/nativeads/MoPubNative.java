// Stand-in for com.mopub.nativeads.MoPubNative of the MoPub SDK (outside code). It calls no ad
// server: a request answers at once with a plain static native ad made from the ad unit id.
package com.mopub.nativeads;

import android.content.Context;

/**
 * Requests native ads for one ad unit and hands each to its network listener.
 */
public class MoPubNative {

    /**
     * Hears whether a request brought an ad.
     */
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest() {
        if (listener == null) {
            return;
        }
        // This stub fails only for a null or empty ad unit id, where MoPub may fail a request for
        // other reasons.
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            return;
        }
        // This stub answers at once with fixed assets built from the ad unit id, where MoPub loads
        // the ad from its server.
        StaticNativeAd ad = new StaticNativeAd();
        ad.setTitle("Ad " + adUnitId);
        ad.setText("A plain ad for the ad unit " + adUnitId + ".");
        ad.setCallToAction("Install");
        ad.setIconImageUrl("android.resource://android/drawable/sym_def_app_icon");
        ad.setMainImageUrl("android.resource://android/drawable/sym_def_app_icon");
        listener.onNativeLoad(new NativeAd(ad));
    }

    public void destroy() {
        listener = null;
    }
}
