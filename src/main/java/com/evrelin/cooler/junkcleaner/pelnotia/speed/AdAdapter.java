/*
 * Subclasses implement loadAd and report back through deliver or fail, which wrap the outcome in
 * the callback's types.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad network's adapter in the ad loader: it loads an ad for a request through the network's
 * SDK and tells the callback the ad loaded, or why none came.
 */
public abstract class AdAdapter {

    /** How long a loaded ad stays valid, one hour. */
    public static final long DEFAULT_VALID_MILLIS = 3600000L;

    /**
     * Request parameters from the adapter table that created this adapter, kept for the subclass's
     * SDK calls.
     */
    protected final AdRequestParams params;

    protected AdAdapter(AdRequestParams params) {
        this.params = params;
    }

    public abstract void loadAd(Context context, AdRequest request, AdLoadCallback callback);

    protected static void deliver(AdRequest request, AdLoadCallback callback, Object ad, Object extra) {
        List<AdHolder> ads = new ArrayList<>();
        // Each delivered ad arrives as a one-item list, valid for DEFAULT_VALID_MILLIS, with the
        // extra object passed along unchanged.
        ads.add(new AdHolder(request, DEFAULT_VALID_MILLIS, ad, extra));
        callback.onAdLoaded(request.placementId, ads);
    }

    protected static void fail(AdRequest request, AdLoadCallback callback, int code, String message) {
        // The error carries the request's placement, network and unit, plus an AdException holding
        // the code and message.
        callback.onAdError(request.placementId, request.network, request.unitId, new AdException(code, message));
    }
}
