/*
 * Adds nothing of its own; the constructor only passes the request params on to NoFillAdapter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of ShareMob transparent ads; see {@link NoFillAdapter}.
 */
public class ShareMobTransAdapter extends NoFillAdapter {

    public ShareMobTransAdapter(AdRequestParams params) {
        super(params);
    }
}
