/*
 * The static load is shared with the native banner adapter. It attaches a listener that turns the
 * SDK's loaded or error event into the base class's deliver or fail, and only then starts the
 * load.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.talnero.cleanit.AdRequestParams;

/**
 * Loads Facebook native ads ("fb" and "newfb").
 */
public class FbAdAdapter extends AdAdapter {

    public FbAdAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, AdRequest request, AdLoadCallback callback) {
        load(new NativeAd(context, request.unitId), request, callback);
    }

    /** Loads a Facebook ad and hands it on once it has loaded. */
    static void load(final NativeAdBase ad, final AdRequest request, final AdLoadCallback callback) {
        // The listener is attached before loadAd is called, so no result can arrive unheard.
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad loaded) {
            }

            @Override
            public void onError(Ad failed, AdError adError) {
                // Every SDK error is reported under the single code 1000; only the message tells
                // errors apart.
                fail(request, callback, 1000, "fb: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                // Hands on the ad object this method was given, not the listener's argument.
                deliver(request, callback, ad, null);
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad shown) {
            }
        });
        ad.loadAd();
    }
}
