/*
 * Loads house-network ads with a per-placement cache and a race between the answer and a timeout.
 * A request moves through two maps: it sits in pending while the SDK is asked, and in finished
 * once an answer or the timeout claims it. It is removed when its callback is called, so each
 * callback is called at most once. A result that arrives when no callback is waiting keeps its
 * first ad in the cache, and the next loadAd for that placement serves it directly if it has not
 * expired. All map access is synchronized on the adapter, while callbacks run outside the lock.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the house network's ads ("adshonor") through its SDK's loader; an {@link AdLoaderCallback}
 * per request hears the SDK and hands results back here. A request that has no answer within its
 * timeout fails with 9005, and a late answer is dropped.
 */
public class AdsHonorAdapter extends AdAdapter {

    /** How long a loaded native ad stays valid. */
    final long defaultDuration = DEFAULT_VALID_MILLIS;

    /**
     * Keyed by request object identity, because AdRequest defines no equals; the same object must
     * reach every step.
     */
    private final Map<AdRequest, AdLoadCallback> pending = new HashMap<>();
    private final Map<AdRequest, AdLoadCallback> finished = new HashMap<>();
    /**
     * Holds one ad per placement id, filled only by results that no callback was waiting for.
     */
    private final Map<String, AdHolder> cache = new HashMap<>();

    public AdsHonorAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, final AdRequest request, AdLoadCallback callback) {
        synchronized (this) {
            // The cached ad is removed even when expired, so an expired ad is thrown away and a
            // fresh load starts.
            AdHolder cached = cache.remove(request.placementId);
            if (cached != null && !cached.isExpired()) {
                List<AdHolder> ads = new java.util.ArrayList<>();
                ads.add(cached);
                // A cache hit answers at once on the caller's thread, with no SDK call and no
                // timer.
                callback.onAdLoaded(request.placementId, ads);
                return;
            }
            pending.put(request, callback);
        }
        // The delay is in milliseconds; for example, a timeout of 10 seconds fires after 10000 ms.
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                // If the request is still pending, or finished but not yet submitted, the timer
                // claims it and fails it with 9005. Once a result or error has been submitted, the
                // request is in neither map and the timer does nothing.
                if (!isTimeout(request)) {
                    onLoadFinished(request);
                    submitError(request, new AdException(9005, "adshonor: no answer in " + request.timeout + " s"));
                }
            }
        }, request.timeout * 1000L);
        startLoad(context, request);
    }

    /** Asks the SDK for the request's ad; an {@link AdLoaderCallback} hears the answer. */
    void startLoad(Context context, AdRequest request) {
        // Each request gets its own listener, bound to this adapter and to that request.
        new JsAdLoader(context, request.unitId, 1, false, 0).load(new AdLoaderCallback(this, request));
    }

    /** Whether the request is no longer waited for (answered or timed out). */
    synchronized boolean isTimeout(AdRequest request) {
        return !pending.containsKey(request) && !finished.containsKey(request);
    }

    /** The request has its answer; the result or error comes next. */
    synchronized void onLoadFinished(AdRequest request) {
        // A second call, such as the timer after the answer, finds no pending entry and changes
        // nothing.
        AdLoadCallback callback = pending.remove(request);
        if (callback != null) {
            finished.put(request, callback);
        }
    }

    /** The extra data kept with an ad: the SDK's ad object itself. */
    Object buildAdData(Object ad) {
        return ad;
    }

    void submitResult(AdRequest request, List<AdHolder> ads) {
        AdLoadCallback callback;
        synchronized (this) {
            callback = finished.remove(request);
            // No waiting callback means a late or unclaimed answer. Its first ad is kept for the
            // placement, replacing any earlier cached ad.
            if (callback == null && !ads.isEmpty()) {
                cache.put(request.placementId, ads.get(0));
            }
        }
        if (callback != null) {
            // The callback is called outside the lock, after the request has been removed from
            // finished.
            callback.onAdLoaded(request.placementId, ads);
        }
    }

    synchronized void removeCachedAd(AdRequest request) {
        cache.remove(request.placementId);
    }

    void submitError(AdRequest request, AdException error) {
        AdLoadCallback callback;
        synchronized (this) {
            // With no finished entry, for example after a timeout has already failed the request,
            // the error is dropped.
            callback = finished.remove(request);
        }
        if (callback != null) {
            callback.onAdError(request.placementId, request.network, request.unitId, error);
        }
    }

    void handleAdClick(AdObject ad) {
        report("AD_Click", ad);
    }

    void handleAdImpression(AdObject ad) {
        report("AD_Impression", ad);
    }

    private static void report(String event, AdObject ad) {
        HashMap<String, String> params = new HashMap<>();
        params.put("network", "adshonor");
        // The ad object is sent as its toString text.
        params.put("ad", String.valueOf(ad));
        AdLogger2.logEvent(AppContext.get(), event, params);
    }
}
