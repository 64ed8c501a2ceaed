package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of MoPub interstitials; see {@link NoFillAdapter}.
 */
public class MopubItlAdapter extends NoFillAdapter {

    public MopubItlAdapter(AdRequestParams params) {
        super(params);
    }
}
