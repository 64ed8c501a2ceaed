/*
 * Async callback that re-applies its FlashAdListener's ad container to that listener's
 * FlashAdView, whatever exception it is passed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashAdView;

class FlashAdRefreshTask extends AsyncCallback {
    final FlashAdListener owner;

    FlashAdRefreshTask(FlashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void callback(Exception e) {
        FlashAdView.applyContainer(owner.adView, FlashAdView.getAdContainer(owner.adView));
    }
}
