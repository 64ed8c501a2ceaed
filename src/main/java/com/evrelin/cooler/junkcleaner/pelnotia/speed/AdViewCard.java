package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * Ad card whose ad view getter always returns null.
 */
public class AdViewCard extends AdCard {

    public AdViewCard(AdOptions adOptions) {
        super(adOptions);
    }

    public JSSMAdView getAdView() {
        return null;
    }
}
