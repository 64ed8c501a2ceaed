/*
 * Callable that turns a zzai and a package name into a byte array through the service's
 * serializer. It does this only after the service readiness call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.measurement.internal.zzai;

import java.util.concurrent.Callable;

final class PackageBytesCallable implements Callable<byte[]>{

    private final EventDispatcher dispatcher;
    private final zzai property;
    private final String packageName;

    PackageBytesCallable(EventDispatcher dispatcher, zzai property, String packageName) {
        this.dispatcher = dispatcher;
        this.property = property;
        this.packageName = packageName;
    }

    @Override
    public final byte[] call() {
        dispatcher.service.ensureReady();
        // Whatever toBytes returns is passed straight back to whoever invoked call(), for example
        // through a Future.
        return dispatcher.service.getSerializer().toBytes(property, packageName);
    }
}
