package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of MoPub banners; see {@link NoFillAdapter}.
 */
public class MopubBannerAdapter extends NoFillAdapter {

    public MopubBannerAdapter(AdRequestParams params) {
        super(params);
    }
}
