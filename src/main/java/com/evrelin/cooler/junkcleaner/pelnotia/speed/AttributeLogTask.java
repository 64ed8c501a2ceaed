/*
 * Runnable that captures a dispatcher, a zzjn and a zzn, so the attribute can be logged later on
 * whichever thread runs it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzjn;
import com.google.android.gms.measurement.internal.zzn;

final class AttributeLogTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzjn attribute;
    private final zzn params;

    AttributeLogTask(EventDispatcher dispatcher, zzjn attribute, zzn params) {
        this.dispatcher = dispatcher;
        this.attribute = attribute;
        this.params = params;
    }

    @Override
    public final void run() {
        // The readiness call comes before logAttribute on every run; keep that order when adding
        // work here.
        dispatcher.service.ensureReady();
        dispatcher.service.logAttribute(attribute, params);
    }
}
