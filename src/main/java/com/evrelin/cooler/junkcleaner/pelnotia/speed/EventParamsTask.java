/*
 * Runnable that holds a zzq event and zzn params. When it runs, it passes both to the service's
 * handleEvent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzq;

final class EventParamsTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzq event;
    private final zzn params;

    EventParamsTask(EventDispatcher dispatcher, zzq event, zzn params) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        // The readiness call must come first; handleEvent runs only after it returns.
        dispatcher.service.ensureReady();
        dispatcher.service.handleEvent(event, params);
    }
}
