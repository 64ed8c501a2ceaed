/*
 * Receives ad-load results for the feed manager. The first loaded ad is stored on the manager and
 * marked pending, and a swap is scheduled at once only while the main page is visible; otherwise
 * onMainPageResume applies it later. Errors are only logged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

class AdLoadListener3 extends AdLoadCallback {
    final FeedManager reloadManager;

    AdLoadListener3(FeedManager feedManager) {
        super();
        this.reloadManager = feedManager;
    }

    @Override
    public void onAdLoaded(String adId, List<AdHolder> list) {
        Logger.debug("MainAdReloadManager", "onAdLoaded:");
        // A null or empty result leaves the earlier ad data and pending flag untouched.
        if (list == null || list.isEmpty()) return;
        this.reloadManager.adData = list.get(0);
        this.reloadManager.adPending = true;
        if (this.reloadManager.visible) {
            TaskScheduler.run(new AdCardRefreshTask(this));
        }
    }

    @Override
    public void onAdError(String adId, String errorType, String errorMessage, AdException adException) {
        Logger.debug("MainAdReloadManager", "onAdError:");
    }
}
