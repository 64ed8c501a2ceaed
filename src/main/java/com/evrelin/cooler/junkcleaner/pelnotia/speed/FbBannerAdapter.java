package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of Facebook banner ads; see {@link NoFillAdapter}.
 */
public class FbBannerAdapter extends NoFillAdapter {

    public FbBannerAdapter(AdRequestParams params) {
        super(params);
    }
}
