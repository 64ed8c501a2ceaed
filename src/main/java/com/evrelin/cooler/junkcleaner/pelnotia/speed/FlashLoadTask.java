/*
 * Fetches the flash item config into the FlashView. If that step reports no exception, it loads
 * the ad, but only while none is loaded and the view is a pro user.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashLoadTask extends BackgroundTask {
    final FlashView flashView;

    public FlashLoadTask(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void execute() {
        FlashView.setAdConfig(flashView, AdManager2.getFlashItem());
    }

    @Override
    public void callback(Exception exception) {
        if (exception != null) {
            return;
        }
        if (FlashView.getAdConfig(flashView) == null) {
            return;
        }
        if (FlashView.isAdLoaded(flashView)) {
            return;
        }
        // Until FlashAdClickListener sets pro user, the config is kept but no ad is loaded.
        if (!FlashView.isProUser(flashView)) {
            return;
        }
        FlashView.loadAd(flashView);
    }
}
