/*
 * Adds nothing of its own: every load goes through FbAdAdapter's native ad path.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of Facebook banner ads. It loads through the Facebook native stand-in, so a banner
 * fills the Facebook card its ad type maps to.
 */
public class FbBannerAdapter extends FbAdAdapter {

    public FbBannerAdapter(AdRequestParams params) {
        super(params);
    }
}
