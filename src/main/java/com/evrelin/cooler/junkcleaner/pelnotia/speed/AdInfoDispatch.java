package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zzaok;

/**
 * Delivers one ad info value to each AdListener it is run for.
 */
final class AdInfoDispatch implements ListenerCall<AdListener> {
    private final zzaok adInfo;

    @Override
    public final void invoke(AdListener adListener) {
        zzaok info = adInfo;
        adListener.onAdInfoChanged(info);
    }

    AdInfoDispatch(zzaok adInfo) {
        this.adInfo = adInfo;
    }
}
