/*
 * Differs from FbAdAdapter only in the SDK ad class it creates. The listener wiring, the error
 * code and the delivery all come from the shared static load.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.facebook.ads.NativeBannerAd;
import com.talnero.cleanit.AdRequestParams;

/**
 * Loads Facebook native banner ads ("fbnbanner").
 */
public class FbNativeBannerAdapter extends AdAdapter {

    public FbNativeBannerAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, AdRequest request, AdLoadCallback callback) {
        FbAdAdapter.load(new NativeBannerAd(context, request.unitId), request, callback);
    }
}
