/*
 * Runnable that passes a zzn to the service's releaseParams after the readiness call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzn;

final class ParamsReleaseTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzn params;

    ParamsReleaseTask(EventDispatcher dispatcher, zzn params) {
        this.dispatcher = dispatcher;
        this.params = params;
    }

    @Override
    public final void run() {
        dispatcher.service.ensureReady();
        // releaseParams runs only after ensureReady has returned.
        dispatcher.service.releaseParams(params);
    }
}
