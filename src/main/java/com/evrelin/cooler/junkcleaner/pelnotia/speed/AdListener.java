/*
 * Callback for ad info and ad state changes, fanned out by AdListenerDispatcher.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zzaok;

public interface AdListener {
    void onAdInfoChanged(zzaok adInfo);

    void onAdStateChanged(AdState adState);
}
