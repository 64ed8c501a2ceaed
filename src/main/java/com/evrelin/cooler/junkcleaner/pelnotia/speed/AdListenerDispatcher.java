/*
 * Fans ad info and ad state changes out to every registered AdListener. Each method wraps its
 * argument in a ListenerCall and hands it to dispatch, which posts one task per listener on that
 * listener's executor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zzaok;

import java.util.Set;

public final class AdListenerDispatcher extends EventEmitter<AdListener> implements AdListener {
    public AdListenerDispatcher(Set<Binding<AdListener>> set) {
        super(set);
    }

    @Override
    public final void onAdInfoChanged(zzaok adInfo) {
        dispatch(new AdInfoDispatch(adInfo));
    }

    @Override
    public final void onAdStateChanged(AdState adState) {
        dispatch(new AdStateDispatch(adState));
    }
}
