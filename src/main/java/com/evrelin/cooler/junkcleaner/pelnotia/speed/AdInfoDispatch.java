/*
 * Captures one zzaok value and delivers it through onAdInfoChanged when EventEmitter.dispatch runs
 * invoke for each listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zzaok;

final class AdInfoDispatch implements ListenerCall<AdListener> {
    private final zzaok adInfo;

    @Override
    public final void invoke(AdListener adListener) {
        adListener.onAdInfoChanged(adInfo);
    }

    AdInfoDispatch(zzaok adInfo) {
        this.adInfo = adInfo;
    }
}
