/*
 * loadAd builds a MoPubNative for the request's unit and fires one request. Success and failure
 * both return through AdAdapter's deliver and fail, with the same request and callback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.talnero.cleanit.AdRequestParams;

/**
 * Loads MoPub native ads: the ad handed on is the network's native ad (a StaticNativeAd, or a
 * mediated Facebook or Google ad), which MoPubAdProvider turns into its card.
 */
public class MopubAdapter extends AdAdapter {

    public MopubAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, final AdRequest request, final AdLoadCallback callback) {
        new MoPubNative(context, request.unitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // Hands on the base native ad, not MoPub's NativeAd wrapper, with null as the last
                // argument.
                deliver(request, callback, nativeAd.getBaseNativeAd(), null);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                // Every MoPub error maps to code 1000, with the error code named in the message.
                fail(request, callback, 1000, "mopub: " + errorCode);
            }
        }).makeRequest();
    }
}
