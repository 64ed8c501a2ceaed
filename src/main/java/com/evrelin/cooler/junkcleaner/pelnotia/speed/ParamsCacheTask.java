/*
 * Runnable that hands a zzn to the service's cacheParams once the readiness call has run.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzn;

final class ParamsCacheTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzn params;

    ParamsCacheTask(EventDispatcher dispatcher, zzn params) {
        this.dispatcher = dispatcher;
        this.params = params;
    }

    @Override
    public final void run() {
        // The readiness call must precede cacheParams.
        dispatcher.service.ensureReady();
        dispatcher.service.cacheParams(params);
    }
}
