// Stand-in for the mobile-ads SDK's entry point (zzq.zzkv) (outside code); it sends no impression
// anywhere.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.Log;

/**
 * The ad SDK's entry point for reporting.
 */
public final class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk get() {
        return INSTANCE;
    }

    public void logImpression(Context context, String adInfo, String metadata, String adUnitId) {
        Log.d("Ads", "impression of " + adUnitId);
    }
}
