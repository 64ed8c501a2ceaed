/*
 * Each loadAd creates a new MoPubInterstitial for the unit, registers a listener and then calls
 * load. The listener maps loaded and failed results to AdAdapter's deliver and fail.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.talnero.cleanit.AdRequestParams;

/**
 * Loads MoPub interstitials ("mopubitl"); the ad handed on is an {@link InterstitialPresenter}
 * that shows the loaded interstitial.
 */
public class MopubItlAdapter extends AdAdapter {

    public MopubItlAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, final AdRequest request, final AdLoadCallback callback) {
        MoPubInterstitial interstitial = new MoPubInterstitial(context, request.unitId);
        // The listener is registered before load so that neither result can arrive unheard.
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial loaded) {
                // show is bound as a method reference, not called, so nothing appears until the
                // presenter runs it.
                deliver(request, callback, new InterstitialPresenter(loaded::show), null);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial failed, MoPubErrorCode errorCode) {
                // Every failure uses code 1000, with the MoPub error code named in the message.
                fail(request, callback, 1000, "mopubitl: " + errorCode);
            }
        });
        interstitial.load();
    }
}
