/*
 * Declares what an interstitial mediation adapter provides: one call requests the ad with a
 * listener, the activity, both parameter types and request options, and a separate call shows it.
 */
package com.google.ads.mediation;

import android.app.Activity;

import com.talnero.cleanit.AdRequestParams;
import com.talnero.cleanit.AdditionalParameters;
import com.talnero.cleanit.BaseMediationAdapter;
import com.talnero.cleanit.InterstitialAdListener;
import com.talnero.cleanit.ServerParameters;

@Deprecated
public interface MediationInterstitialAdapter<ADDITIONAL_PARAMETERS extends AdditionalParameters, SERVER_PARAMETERS extends ServerParameters> extends BaseMediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
    void requestInterstitialAd(InterstitialAdListener listener, Activity activity, SERVER_PARAMETERS serverParameters, AdRequestParams requestParams, ADDITIONAL_PARAMETERS additionalParameters);

    /**
     * Takes no arguments; the listener is passed only to the request.
     */
    void showInterstitial();
}
