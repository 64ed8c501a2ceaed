/*
 * Deprecated contract for a custom event that loads a banner ad, reporting results to the given
 * listener and using the hosting activity, server parameter, requested size and request
 * parameters.
 */
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.talnero.cleanit.AdRequestParams;
import com.talnero.cleanit.BannerAdSize;
import com.talnero.cleanit.BannerEventListener;
import com.talnero.cleanit.BaseCustomEvent;

@Deprecated
public interface CustomEventBanner extends BaseCustomEvent {
    void requestBannerAd(BannerEventListener listener, Activity activity, String label, String serverParameter, BannerAdSize adSize, AdRequestParams requestParams, Object extras);
}
