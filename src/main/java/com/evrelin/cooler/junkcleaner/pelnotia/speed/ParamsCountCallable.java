/*
 * Callable that returns the store's count with params.a as the first argument and origin and name
 * as the second and third. KeyCountCallable instead passes origin, name and key.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

final class ParamsCountCallable implements Callable {

    private final EventDispatcher dispatcher;
    private final zzn params;
    private final String origin;
    private final String name;

    ParamsCountCallable(EventDispatcher dispatcher, zzn params, String origin, String name) {
        this.dispatcher = dispatcher;
        this.params = params;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() {
        dispatcher.service.ensureReady();
        // Only field a of params is read here; the rest of the zzn is ignored.
        return dispatcher.service.getStore().count(params.a, origin, name);
    }
}
