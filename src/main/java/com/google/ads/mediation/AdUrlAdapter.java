/*
 * Mediation adapter for banner, interstitial and native ads that hands the server parameters to
 * the ad request inside its extras and uses one constant ad unit ID instead of reading one from
 * them.
 */
package com.google.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public final class AdUrlAdapter extends AbstractAdViewAdapter
        implements com.google.android.gms.ads.mediation.MediationBannerAdapter,
        com.google.android.gms.ads.mediation.MediationInterstitialAdapter, MediationNativeAdapter {
    // Builds the request extras: attaches the server data and turns off refreshing.
    @Override
    protected final Bundle a(final Bundle additionalParams,
                             final Bundle serverParameters) {
        // With no extras a new bundle is made; otherwise the caller's own bundle is changed and
        // returned, so its other keys stay and these two keys are overwritten.
        Bundle extras = null == additionalParams ? new Bundle() : additionalParams;
        extras.putBundle("sdk_less_server_data", serverParameters);
        extras.putBoolean("_noRefresh", true);
        return extras;
    }

    @Override
    public final String getAdUnitId(final Bundle serverParameters) {
        // The server parameters are ignored, so every request gets this same constant ID.
        return "adurl";
    }
}
