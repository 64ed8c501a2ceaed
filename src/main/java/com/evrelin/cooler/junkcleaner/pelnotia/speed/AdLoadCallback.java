/*
 * Both methods are empty defaults, and since this is a class, subclasses override only the outcome
 * they care about.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Hears the end of an ad load: the ads loaded for a placement id, or the error.
 */
public abstract class AdLoadCallback {

    public void onAdLoaded(String placementId, List<AdHolder> ads) {
    }

    public void onAdError(String placementId, String source, String unitId, AdException error) {
    }
}
