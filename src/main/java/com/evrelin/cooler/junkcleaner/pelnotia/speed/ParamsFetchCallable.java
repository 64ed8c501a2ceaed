/*
 * Callable that returns the store's fetch result for params.a after the readiness call, as a raw
 * Object.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

final class ParamsFetchCallable implements Callable {

    private final EventDispatcher dispatcher;
    private final zzn params;

    ParamsFetchCallable(EventDispatcher dispatcher, zzn params) {
        this.dispatcher = dispatcher;
        this.params = params;
    }

    @Override
    public final Object call() {
        dispatcher.service.ensureReady();
        // Only field a of params reaches the store.
        return dispatcher.service.getStore().fetch(params.a);
    }
}
