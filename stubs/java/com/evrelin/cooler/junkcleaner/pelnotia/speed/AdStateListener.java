// Stand-in for the mobile-ads SDK's ad state listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad load fail, open and leave the app.
 */
public interface AdStateListener {
    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdLeftApplication();
}
