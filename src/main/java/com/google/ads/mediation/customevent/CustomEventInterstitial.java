/*
 * Deprecated contract for a custom event that loads an interstitial ad in one call and displays it
 * through a separate, later call.
 */
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.talnero.cleanit.AdRequestParams;
import com.talnero.cleanit.BaseCustomEvent;
import com.talnero.cleanit.InterstitialEventListener;

@Deprecated
public interface CustomEventInterstitial extends BaseCustomEvent {
    void requestInterstitialAd(InterstitialEventListener listener, Activity activity, String label, String serverParameter, AdRequestParams requestParams, Object extras);

    /**
     * Takes no arguments, so it can only act on what the implementation kept from
     * requestInterstitialAd.
     */
    void showInterstitial();
}
