package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of ShareMob native ads; see {@link NoFillAdapter}.
 */
public class ShareMobAdapter extends NoFillAdapter {

    public ShareMobAdapter(AdRequestParams params) {
        super(params);
    }
}
