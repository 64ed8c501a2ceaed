/*
 * Runnable that sets a zzai property under a name through the dispatcher's service after the
 * readiness call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzai;

final class PropertySetTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final zzai property;
    private final String name;

    PropertySetTask(EventDispatcher dispatcher, zzai property, String name) {
        this.dispatcher = dispatcher;
        this.property = property;
        this.name = name;
    }

    @Override
    public final void run() {
        dispatcher.service.ensureReady();
        // setProperty runs only after ensureReady has returned.
        dispatcher.service.setProperty(property, name);
    }
}
