/*
 * Runnable that converts a zzai through the dispatcher and applies the converted property, with
 * the same zzn, through the service.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzn;

final class PropertyConvertTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzai property;
    private final zzn params;

    PropertyConvertTask(EventDispatcher dispatcher, zzai property, zzn params) {
        this.dispatcher = dispatcher;
        this.property = property;
        this.params = params;
    }

    @Override
    public final void run() {
        // Conversion runs before the readiness call, so convertProperty must not depend on the
        // service being ready.
        zzai converted = dispatcher.convertProperty(property, params);
        dispatcher.service.ensureReady();
        // The converted property is applied, not the original; params is reused unchanged.
        dispatcher.service.applyProperty(converted, params);
    }
}
