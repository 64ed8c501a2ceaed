package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of ShareMob JS (flash and card) ads; see {@link NoFillAdapter}.
 */
public class ShareMobJsAdapter extends NoFillAdapter {

    public ShareMobJsAdapter(AdRequestParams params) {
        super(params);
    }
}
