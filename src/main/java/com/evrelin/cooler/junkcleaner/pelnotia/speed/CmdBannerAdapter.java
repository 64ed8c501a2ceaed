package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of the command banner; see {@link NoFillAdapter}.
 */
public class CmdBannerAdapter extends NoFillAdapter {

    public CmdBannerAdapter(AdRequestParams params) {
        super(params);
    }
}
