/*
 * Declares what a banner mediation adapter provides: one call requests a banner, passing a
 * listener, the activity, the adapter's server and additional parameter types, a banner size and
 * request options, and a getter returns the banner as a view.
 */
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.talnero.cleanit.AdRequestParams;
import com.talnero.cleanit.AdditionalParameters;
import com.talnero.cleanit.BannerAdListener;
import com.talnero.cleanit.BannerAdSize;
import com.talnero.cleanit.BaseMediationAdapter;
import com.talnero.cleanit.ServerParameters;

@Deprecated
public interface MediationBannerAdapter<ADDITIONAL_PARAMETERS extends AdditionalParameters, SERVER_PARAMETERS extends ServerParameters> extends BaseMediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
    /**
     * Gives the banner as a plain View for the caller to place.
     */
    View getBannerView();

    void requestBannerAd(BannerAdListener listener, Activity activity, SERVER_PARAMETERS serverParameters, BannerAdSize adSize, AdRequestParams requestParams, ADDITIONAL_PARAMETERS additionalParameters);
}
