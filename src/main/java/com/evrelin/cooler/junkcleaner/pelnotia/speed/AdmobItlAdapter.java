/*
 * Loads one AdMob interstitial per request. Once it has loaded, it delivers a presenter wrapping
 * that ad's show call; errors fail the request with code 1000.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads AdMob interstitials ("admobitl"); the ad handed on is an {@link InterstitialPresenter}
 * that shows the loaded interstitial.
 */
public class AdmobItlAdapter extends AdAdapter {

    public AdmobItlAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, final AdRequest request, final AdLoadCallback callback) {
        // Creates a fresh interstitial per request. The presenter keeps a reference to it, so only
        // this loaded instance can be shown.
        final InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(request.unitId);
        // The listener is set before loadAd, so the load result cannot be missed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // interstitial::show is bound to this instance; nothing is shown until the
                // presenter runs it.
                deliver(request, callback, new InterstitialPresenter(interstitial::show), null);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                fail(request, callback, 1000, "admobitl: error " + errorCode);
            }
        });
        interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
