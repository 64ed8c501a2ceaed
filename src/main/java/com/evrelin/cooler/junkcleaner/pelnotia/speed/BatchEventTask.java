/*
 * Runnable that holds a zzq event and zzn params until it runs. It then calls the service's
 * batchEvent with both.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzq;

final class BatchEventTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzq event;
    private final zzn params;

    BatchEventTask(EventDispatcher dispatcher, zzq event, zzn params) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        // The readiness call must precede batchEvent; later service calls belong after it too.
        dispatcher.service.ensureReady();
        dispatcher.service.batchEvent(event, params);
    }
}
