/*
 * loadAd never contacts a network. It builds the ad text from the request's unitId and passes it
 * to the inherited deliver, together with the callback and a null last argument.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of ShareMob native ads. This build carries no ShareMob ad server: a load answers at
 * once with a plain {@link NativeAd2} made from the request, which the ShareMob card shows.
 */
public class ShareMobAdapter extends AdAdapter {

    public ShareMobAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, AdRequest request, AdLoadCallback callback) {
        // For a unitId of x, the title is "Ad x", the description names placement x, the button
        // text is "Install", and the last two fields are null.
        deliver(request, callback, new NativeAd2("Ad " + request.unitId,
                "A plain ad for the placement " + request.unitId + ".", "Install", null, null), null);
    }
}
