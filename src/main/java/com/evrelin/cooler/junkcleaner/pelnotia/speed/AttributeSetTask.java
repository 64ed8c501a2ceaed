/*
 * Runnable that captures a dispatcher, a zzjn and a zzn, so setAttribute can be applied later on
 * whichever thread runs it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzjn;
import com.google.android.gms.measurement.internal.zzn;

final class AttributeSetTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzjn attribute;
    private final zzn params;

    AttributeSetTask(EventDispatcher dispatcher, zzjn attribute, zzn params) {
        this.dispatcher = dispatcher;
        this.attribute = attribute;
        this.params = params;
    }

    @Override
    public final void run() {
        // The readiness call runs before setAttribute each time; keep new service calls after it.
        dispatcher.service.ensureReady();
        dispatcher.service.setAttribute(attribute, params);
    }
}
