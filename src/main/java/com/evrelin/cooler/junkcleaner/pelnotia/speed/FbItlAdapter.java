/*
 * Like the native adapter, it maps the SDK's loaded and error events onto the base class's deliver
 * and fail. What it delivers is a presenter wrapping the interstitial, not the SDK object itself.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.talnero.cleanit.AdRequestParams;

/**
 * Loads Facebook interstitials ("fbitl"); the ad handed on is an {@link InterstitialPresenter}
 * that shows the loaded interstitial.
 */
public class FbItlAdapter extends AdAdapter {

    public FbItlAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, final AdRequest request, final AdLoadCallback callback) {
        final InterstitialAd interstitial = new InterstitialAd(context, request.unitId);
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                fail(request, callback, 1000, "fbitl: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Loading only wraps show in a method reference; the interstitial appears when the
                // presenter runs it.
                deliver(request, callback, new InterstitialPresenter(interstitial::show), null);
            }
        });
        interstitial.loadAd();
    }
}
