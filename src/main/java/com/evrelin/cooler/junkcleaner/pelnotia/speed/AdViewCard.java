package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * Ad card showing a loaded HTML ad view.
 */
public class AdViewCard extends AdCard {

    public AdViewCard(AdOptions adOptions) {
        super(adOptions);
    }

    public JSSMAdView getAdView() {
        return adWrapper == null || !(adWrapper.getAd() instanceof JSSMAdView) ? null : (JSSMAdView) adWrapper.getAd();
    }
}
