// Stand-in for the mobile-ads SDK's AdSize factory (zzdmu) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zztw;

/**
 * Makes AdSizes.
 */
public final class AdSizes {
    private AdSizes() {
    }

    public static AdSize of(zztw size) {
        return new AdSize(size.f, size.c);
    }

    /** The fallback size when there is one, else the default. */
    public static AdSize of(AdSize defaultSize, AdSize fallback) {
        return fallback != null ? fallback : defaultSize;
    }
}
