// Stand-in for the mobile-ads SDK's ad state tracker (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears an ad fail to load, open and leave the app; this stand-in keeps nothing.
 */
public class AdStateTracker implements AdStateListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
