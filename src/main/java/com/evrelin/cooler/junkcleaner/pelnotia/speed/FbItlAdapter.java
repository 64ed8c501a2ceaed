package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of Facebook interstitials; see {@link NoFillAdapter}.
 */
public class FbItlAdapter extends NoFillAdapter {

    public FbItlAdapter(AdRequestParams params) {
        super(params);
    }
}
