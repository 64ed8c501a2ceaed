// Stand-in for the mobile-ads SDK's ad event listener (zzbrn), named apart from the app's
// AdEventListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zzaqd;

/**
 * Hears an ad load, close and reward.
 */
public interface AdEventReceiver {
    void onAdLoaded();

    default void onAdClosed() {
    }

    default void onRewarded(zzaqd reward) {
    }
}
