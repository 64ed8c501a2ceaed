/*
 * A process-wide singleton tying together three maps: preloaded ads per placement, weakly held
 * event listeners mapped to their ads, and a lazily built adapter table per network. loadAd hands
 * each request to the scheduler as a LoadAdTask. doLoadAd serves a valid cached ad first and
 * otherwise asks the network's adapter. Every outcome of doLoadAd is posted back through an
 * AsyncCallback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads ads for the feed and the ad screens: a request runs as a {@link LoadAdTask} on a worker,
 * goes to the network adapter its network names ({@link AdAdapterFactory}) and answers its
 * callback on the main thread. It
 * also keeps the event listeners of shown ads.
 */
public class AdLoadManager {

    /**
     * Set from AppContext.get() on the first getInstance call, and reads null before that.
     */
    public static WeakReference<Context> context = new WeakReference<>(null);

    private static AdLoadManager instance;

    /**
     * Synchronized because preload results are stored on one thread while loads take from another.
     * It holds one ad per placement, so a new preload replaces the old one.
     */
    private final Map<String, AdHolder> cache = Collections.synchronizedMap(new java.util.HashMap<>());
    /**
     * Weak keys let a listener be collected once nothing else holds it, which drops its entry; the
     * synchronized wrapper guards access from several threads.
     */
    private final Map<AdEventListener, AdHolder> listeners = Collections.synchronizedMap(new WeakHashMap<>());
    private final AdSdkCallbacks sdk = new AdSdkBridge();
    private Map<String, AdAdapter> adapters;

    public static synchronized AdLoadManager getInstance() {
        if (instance == null) {
            context = new WeakReference<>(AppContext.get());
            instance = new AdLoadManager();
        }
        return instance;
    }

    /** Loads an ad for a feed slot by its placement id (its tag, such as "ad:layer_p_first_clean"). */
    public void loadAd(String placementId, AdLoadCallback callback) {
        // parseAdInfo turns the tag into the AdRequest that the other overload takes.
        loadAd(LayerAdProvider.parseAdInfo(placementId), callback);
    }

    /** Loads an ad ahead of its use; the ad waits in the cache until a load asks for it. */
    public void preloadAd(String placementId) {
        loadAd(LayerAdProvider.parseAdInfo(placementId), new AdLoadCallback() {
            @Override
            public void onAdLoaded(String id, List<AdHolder> ads) {
                // Only the first ad of a batch is cached; an empty list or an error leaves the
                // cache as it was.
                if (!ads.isEmpty()) {
                    cache.put(id, ads.get(0));
                }
            }

            @Override
            public void onAdError(String id, String source, String unitId, AdException error) {
            }
        });
    }

    /** Takes the cached ad of a placement, if one is there and still valid. */
    public AdHolder takeCachedAd(String placementId) {
        // remove makes a cached ad single-use: even an expired one is taken out, and the method
        // then returns null.
        AdHolder ad = cache.remove(placementId);
        return ad == null || ad.isExpired() ? null : ad;
    }

    public void loadAd(AdRequest request, AdLoadCallback callback) {
        TaskScheduler.execute(new LoadAdTask(request.placementId, request, callback));
    }

    /** The adapter of a network, from {@link AdAdapterFactory}'s table (made on first use). */
    synchronized AdAdapter getAdapter(String network) {
        if (adapters == null) {
            // Built once under the monitor. A network missing from the table yields null, which
            // doLoadAd reports as error 1000.
            adapters = new AdAdapterFactory().createAdapters(new AdRequestParams());
        }
        return adapters.get(network);
    }

    /**
     * Runs a load on the worker: a preloaded ad of the placement answers at once, else the
     * network's adapter loads the ad; the callback hears it on the main thread.
     */
    static void doLoadAd(AdLoadManager manager, final AdRequest request, final AdLoadCallback callback) {
        // A cache hit skips the network entirely, and no load duration is recorded for it.
        AdHolder cached = manager.takeCachedAd(request.placementId);
        if (cached != null) {
            final List<AdHolder> ads = new ArrayList<>();
            ads.add(cached);
            // A cache hit is also posted through the scheduler, so the callback runs on the main
            // thread like the other outcomes and not on the worker.
            TaskScheduler.execute(new AsyncCallback() {
                @Override
                public void callback(Exception e) {
                    callback.onAdLoaded(request.placementId, ads);
                }
            });
            return;
        }
        AdAdapter adapter = manager.getAdapter(request.network);
        if (adapter == null) {
            final AdException error = new AdException(1000, "no adapter for " + request.network);
            TaskScheduler.execute(new AsyncCallback() {
                @Override
                public void callback(Exception e) {
                    callback.onAdError(request.placementId, request.network, request.unitId, error);
                }
            });
            return;
        }
        // The clock covers only the adapter call, so the recorded duration runs from here to the
        // adapter's success report.
        final long start = System.currentTimeMillis();
        adapter.loadAd(AppContext.get(), request, new AdLoadCallback() {
            @Override
            public void onAdLoaded(final String placementId, final List<AdHolder> ads) {
                // Recorded on whatever thread the adapter reports from, before the hand-off;
                // errors record no duration.
                manager.sdk.recordDuration(placementId, request.network, System.currentTimeMillis() - start, 0L);
                TaskScheduler.execute(new AsyncCallback() {
                    @Override
                    public void callback(Exception e) {
                        callback.onAdLoaded(placementId, ads);
                    }
                });
            }

            @Override
            public void onAdError(final String placementId, final String source, final String unitId, final AdException error) {
                TaskScheduler.execute(new AsyncCallback() {
                    @Override
                    public void callback(Exception e) {
                        callback.onAdError(placementId, source, unitId, error);
                    }
                });
            }
        });
    }

    /** Shows a loaded full-screen ad; without one loaded the callback hears the failure. */
    static void doShowAd(AdLoadManager manager, AdRequest request, AdShowCallback callback) {
        // The callback hears onAdShowFailed with code 1001 and the placement id in the message.
        callback.onAdShowFailed(request.placementId, new AdException(1001, "no ad loaded for " + request.placementId));
    }

    /** The placement ids the manager has configuration for. */
    public List<String> getKeys() {
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    public static void addListener(AdHolder holder, AdEventListener listener) {
        // A null holder is ignored and the listener is not registered; putting the same listener
        // again maps it to the new holder.
        if (holder != null) {
            getInstance().listeners.put(listener, holder);
        }
    }

    public static void removeListener(AdEventListener listener) {
        // Removal is by listener; entries also vanish on their own once a listener is no longer
        // strongly held.
        getInstance().listeners.remove(listener);
    }
}
