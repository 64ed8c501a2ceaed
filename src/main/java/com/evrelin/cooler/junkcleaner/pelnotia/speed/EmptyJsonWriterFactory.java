/*
 * Exposes the shared EmptyJsonSignalProvider as a typed signal source; get and the static
 * provideEmptySignals both return that same instance, passed through Checks.checkNotNull.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONObject;

public final class EmptyJsonWriterFactory implements InstanceFactory {

    private static final EmptyJsonWriterFactory instance = new EmptyJsonWriterFactory();

    @Override
    public final Object get() {
        return provideEmptySignals();
    }

    public static SignalSource<? extends SignalWriter<JSONObject>> provideEmptySignals() {
        return Checks.checkNotNull(EmptyJsonSignalProvider.instance, "Cannot return null from a non-@Nullable @Provides method");
    }
}
