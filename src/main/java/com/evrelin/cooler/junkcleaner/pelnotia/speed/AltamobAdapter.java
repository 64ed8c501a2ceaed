/*
 * An ad adapter with no behaviour of its own: NoFillAdapter handles everything with the given
 * request parameters.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleanit.AdRequestParams;

/**
 * The adapter of AltaMob native ads; see {@link NoFillAdapter}.
 */
public class AltamobAdapter extends NoFillAdapter {

    public AltamobAdapter(AdRequestParams params) {
        super(params);
    }
}
