package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of AdMob interstitials; see {@link NoFillAdapter}.
 */
public class AdmobItlAdapter extends NoFillAdapter {

    public AdmobItlAdapter(AdRequestParams params) {
        super(params);
    }
}
