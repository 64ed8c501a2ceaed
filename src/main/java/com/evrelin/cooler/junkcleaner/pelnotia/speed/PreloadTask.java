/*
 * Delayed task scheduled by startPreloadAd; its callback ignores the exception and preloads the
 * configured result interstitial.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class PreloadTask extends AsyncCallback {

    final InterstitialAdHelper adHelper;

    PreloadTask(InterstitialAdHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void callback(Exception exception) {
        String positionKey = AppCloudConfigs.getResultInterstitialAdId();
        AdLoadManager.getInstance().preloadAd(positionKey);
    }
}
