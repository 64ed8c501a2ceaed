/*
 * Creates a new VoidListenerDispatcher on every get from the provider's current binding set, so
 * each caller gets its own dispatcher and its own listener map.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class VoidListenerDispatcherFactory implements Factory {
    private final Provider<Set<Binding<VoidListener>>> setProvider;

    private VoidListenerDispatcherFactory(Provider<Set<Binding<VoidListener>>> provider) {
        this.setProvider = provider;
    }

    public static VoidListenerDispatcherFactory create(Provider<Set<Binding<VoidListener>>> provider) {
        return new VoidListenerDispatcherFactory(provider);
    }

    @Override
    public final Object get() {
        return new VoidListenerDispatcher(setProvider.get());
    }
}
