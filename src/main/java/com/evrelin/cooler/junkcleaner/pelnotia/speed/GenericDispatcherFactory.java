/*
 * Creates a new GenericDispatcher on every get call from the bindings the provider returns at that
 * time, so separate calls yield independent dispatchers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class GenericDispatcherFactory implements Factory {
    private final Provider<Set<Binding<Object>>> setProvider;

    private GenericDispatcherFactory(Provider<Set<Binding<Object>>> provider) {
        this.setProvider = provider;
    }

    public static GenericDispatcherFactory create(Provider<Set<Binding<Object>>> provider) {
        return new GenericDispatcherFactory(provider);
    }

    @Override
    public final Object get() {
        return new GenericDispatcher(setProvider.get());
    }
}
