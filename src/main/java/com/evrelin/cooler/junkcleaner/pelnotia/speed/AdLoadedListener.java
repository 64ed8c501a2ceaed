package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears whether ads came: the interstitial feed's cards loaded, or the load failed with a code
 * (the ads SDK's listeners use the failure half).
 */
public interface AdLoadedListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);
}
