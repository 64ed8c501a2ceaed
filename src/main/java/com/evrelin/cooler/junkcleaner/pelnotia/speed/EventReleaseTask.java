/*
 * Runnable that releases one zzq event through the dispatcher's service when it executes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzq;

final class EventReleaseTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzq event;

    EventReleaseTask(EventDispatcher dispatcher, zzq event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public final void run() {
        // The readiness call precedes releaseEvent on each run.
        dispatcher.service.ensureReady();
        dispatcher.service.releaseEvent(event);
    }
}
