/*
 * Handles ad load results for a FlashAdView. On success it records the load time and stores the
 * first ad. It may post a FlashAdRefreshTask, and then it shows the ad container.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashAdView;

import java.util.List;

/**
 * 示意闪屏的广告侦听器
 */
public class FlashAdListener extends AdLoadCallback {
    final FlashAdView adView;

    public FlashAdListener(FlashAdView adView) {
        this.adView = adView;
    }


    @Override
    public void onAdError(String pid, String from, String to, AdException e) {

    }

    @Override
    public void onAdLoaded(String pid, List<AdHolder> ads) {
        // A null or empty list leaves the view unchanged, including the stored load cost.
        if (ads == null || ads.isEmpty()) {
            return;
        }

        // Load cost is the time elapsed since the view's start time, e.g. start 1000 and now 1800
        // gives 800.
        FlashAdView.setLoadCost(adView, System.currentTimeMillis() - FlashAdView.getStartTime(adView));
        Logger.debug("UI.FlashAdView", "onAdLoaded: cost time " + FlashAdView.getLoadCost(adView));

        AdHolder ad = ads.get(0);

        FlashAdView.setAdData(adView, MoPubAdProvider.convertAd(ad));

        // getCurrentAd takes no adView, so a missing or expired shared ad is what posts the
        // refresh task.
        if (FlashAdView.getCurrentAd() == null || FlashAdView.getCurrentAd().isExpired()) {
            TaskScheduler.post(new FlashAdRefreshTask(this));
        }

        FlashAdView.showView(FlashAdView.getAdContainer(adView));
    }


}
