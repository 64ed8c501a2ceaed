/*
 * Overrides only startLoad, and AdsHonorAdapter drives when it is called. The ad view reports back
 * through an AdLoaderCallback that holds this adapter and the request.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.ads.sharemob.views.JSSMAdView;
import com.talnero.cleanit.AdRequestParams;

/**
 * Loads ShareMob JS (flash and card) ads: a {@link JSSMAdView} for the placement loads its HTML ad,
 * and its {@link AdLoaderCallback} hands the loaded view on as the ad, with the timeout and cache
 * of {@link AdsHonorAdapter}.
 */
public class ShareMobJsAdapter extends AdsHonorAdapter {

    public ShareMobJsAdapter(AdRequestParams params) {
        super(params);
    }

    @Override
    void startLoad(final Context context, final AdRequest request) {
        // The view is created and loaded inside the task handed to TaskScheduler.execute, not
        // directly in startLoad.
        TaskScheduler.execute(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                JSSMAdView adView = new JSSMAdView(context);
                adView.setAdUnitId(request.unitId);
                // The listener is set before loadAd, so no load result can arrive without a
                // listener.
                adView.setAdListener(new AdLoaderCallback(ShareMobJsAdapter.this, request));
                adView.loadAd();
            }
        });
    }
}
