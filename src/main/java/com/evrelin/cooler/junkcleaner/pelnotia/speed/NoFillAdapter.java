/*
 * loadAd never contacts a network. It fails straight away through AdAdapter's fail, with 1000 and
 * a message naming the request's network, and never calls deliver.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of a network whose SDK this build does not carry (ShareMob's transparent ads,
 * AltaMob): every load ends at once with "no fill" (1000), so a layer's
 * waterfall moves on to its next source.
 */
public abstract class NoFillAdapter extends AdAdapter {

    protected NoFillAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, AdRequest request, AdLoadCallback callback) {
        fail(request, callback, 1000, request.network + ": no ad network SDK in this build");
    }
}
