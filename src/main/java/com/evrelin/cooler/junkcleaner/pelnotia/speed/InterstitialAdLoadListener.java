/*
 * Receives the result of an interstitial load for InterstitialAdHelper and starts the next preload
 * after a successful callback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

class InterstitialAdLoadListener extends AdLoadCallback {

    final InterstitialAdHelper adHelper;

    InterstitialAdLoadListener(InterstitialAdHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onAdLoaded(String positionKey, List<AdHolder> adList) {
        LogUtil.d("InterstitialAdHelper", "onAdLoaded: ");
        // Only the first holder is used, and it is also kept in the helper's ad field.
        if (null != adList && !adList.isEmpty()) {
            adHelper.ad = adList.get(0);
            adHelper.onAdReady(adHelper.ad);
        }

        // Runs even when the list is empty or null; an error callback does not reach this line.
        adHelper.startPreloadAd();
    }

    @Override
    public void onAdError(String positionKey, String adSource, String adUnitId, AdException error) {
        super.onAdError(positionKey, adSource, adUnitId, error);
        LogUtil.d("InterstitialAdHelper", "onAdError: ");
    }
}
