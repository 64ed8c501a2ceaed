/*
 * Inherits MopubAdapter's loadAd unchanged, so banners load and fail exactly as MoPub native
 * requests do.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of MoPub banners. It loads through the MoPub native stand-in, so a banner fills the
 * MoPub banner card ({@link BannerAdCard}).
 */
public class MopubBannerAdapter extends MopubAdapter {

    public MopubBannerAdapter(AdRequestParams params) {
        super(params);
    }
}
