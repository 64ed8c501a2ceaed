/*
 * Loads a layer's ad by racing its configured sources. loadAd looks the layer up by placement id
 * in LayerAdConfig and starts a Waterfall, which schedules every source at its own delay up front
 * rather than after the previous one fails, so several can be loading at once. The first non-empty
 * result wins and is reported under the layer's id; the layer fails only after every source has
 * failed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleanit.AdRequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an ad layer ("ad:layer_*") as its waterfall in {@link LayerAdConfig}: each source is tried
 * through its network's adapter once its delay has passed (0, 2500, 4500 ms), and the first ad that
 * loads is the layer's ad, kept under the layer's id with the network it came from. When every
 * source has failed the layer fails.
 */
public class LayerAdapter extends AdAdapter {

    private final AbstractLayerConfig config = new LayerAdConfig();

    public LayerAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    public void loadAd(Context context, AdRequest request, AdLoadCallback callback) {
        new Waterfall(context, request, config.getLayer(request.placementId).sources, callback).start();
    }

    /** One run through a layer's sources. */
    private static class Waterfall {
        private final Context context;
        private final AdRequest request;
        private final List<AdSource> sources;
        private final AdLoadCallback callback;
        /**
         * Set by the first success or by the final failure; every synchronized callback checks it,
         * so the caller hears from the layer at most once.
         */
        private boolean done;
        /**
         * Counts load errors and sources that have no adapter, and is compared with
         * sources.size().
         */
        private int failed;

        Waterfall(Context context, AdRequest request, List<AdSource> sources, AdLoadCallback callback) {
            this.context = context;
            this.request = request;
            this.sources = sources;
            this.callback = callback;
        }

        void start() {
            if (sources.isEmpty()) {
                // With no sources nothing would ever report, so the layer fails at once.
                fail(request, callback, 1000, "layer " + request.placementId + " has no sources");
                return;
            }
            for (final AdSource source : sources) {
                TaskScheduler.schedule(new AsyncCallback() {
                    @Override
                    public void callback(Exception error) {
                        load(source);
                    }
                }, source.delay);
            }
        }

        private synchronized void load(AdSource source) {
            if (done) {
                return;
            }
            final AdRequest sourceRequest = source.toRequest(request.placementId, request.timeout);
            // A source whose network has no registered adapter counts as a failure, like a load
            // error.
            AdAdapter adapter = AdLoadManager.getInstance().getAdapter(sourceRequest.network);
            if (adapter == null) {
                onFailed();
                return;
            }
            adapter.loadAd(context, sourceRequest, new AdLoadCallback() {
                @Override
                public void onAdLoaded(String placementId, List<AdHolder> ads) {
                    onLoaded(sourceRequest, ads);
                }

                @Override
                public void onAdError(String placementId, String source, String unitId, AdException error) {
                    onFailed();
                }
            });
        }

        private synchronized void onLoaded(AdRequest sourceRequest, List<AdHolder> ads) {
            if (done || ads.isEmpty()) {
                return;
            }
            done = true;
            List<AdHolder> layerAds = new ArrayList<>();
            for (AdHolder ad : ads) {
                // Each ad is rewrapped with the source's request, so the holder carries the
                // network it came from, and with a fresh validity of DEFAULT_VALID_MILLIS.
                layerAds.add(new AdHolder(sourceRequest, DEFAULT_VALID_MILLIS, ad.getAd(), ad.getExtra()));
            }
            callback.onAdLoaded(request.placementId, layerAds);
        }

        private synchronized void onFailed() {
            failed++;
            // With three sources, the third failure fails the layer, unless one of them has
            // already loaded.
            if (!done && failed >= sources.size()) {
                done = true;
                fail(request, callback, 1000, "no source of " + request.placementId + " filled");
            }
        }
    }
}
