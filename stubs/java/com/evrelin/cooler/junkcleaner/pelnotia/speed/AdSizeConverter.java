// Stand-in for the mobile-ads SDK's AdSize parcel converter (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zztw;

/**
 * Turns an AdSize parcel into an AdSize.
 */
public final class AdSizeConverter {
    private AdSizeConverter() {
    }

    public static AdSize convert(zztw size) {
        return AdSizes.of(size);
    }
}
