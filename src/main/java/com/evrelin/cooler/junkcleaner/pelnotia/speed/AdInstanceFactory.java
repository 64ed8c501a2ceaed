/*
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Makes the ad instances of the loader's configuration and preloads a placement's ad.
 */
public final class AdInstanceFactory {

    private AdInstanceFactory() {
    }

    public static AdInstance create(String placementId, String adSourceId, long groupId, String oid, String adData, int level, int supplementRate, int weight) {
        return new AdInstance(placementId, adSourceId, groupId, oid, adData, level, supplementRate, weight);
    }

    public static void preload(Context context, String placementId, int ecpm) {
        // Preloading goes through the AdLoadManager singleton by placement id alone, and the
        // loaded ad waits in that manager's cache.
        AdLoadManager.getInstance().preloadAd(placementId);
    }
}
