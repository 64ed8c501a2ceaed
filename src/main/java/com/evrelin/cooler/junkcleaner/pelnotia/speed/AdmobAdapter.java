/*
 * Asks the AdMob SDK for one native ad per request and reports back through the base class:
 * deliver on success, fail with code 1000 on error.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;

/**
 * Loads AdMob native ads; each is handed on wrapped in an {@link AdmobNativeAdWrapper} so its card
 * is told from the other networks'.
 */
public class AdmobAdapter extends AdAdapter {

    public AdmobAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, final AdRequest request, final AdLoadCallback callback) {
        // Creates a new SDK loader on each call, bound to the request's unit id. No timeout of its
        // own is set here.
        AdLoader loader = new AdLoader.Builder(context, request.unitId)
                .forNativeAd(nativeAd -> deliver(request, callback, new AdmobNativeAdWrapper(nativeAd), null))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Every SDK error maps to the single code 1000; the SDK's own code
                        // survives only in the message text.
                        fail(request, callback, 1000, "admob: error " + errorCode);
                    }
                })
                .build();
        // This is the SDK's request class with default settings, not the app's AdRequest of the
        // same name.
        loader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
