/*
 * Builds a new StringPairDispatcher on each get from the listener bindings the provider returns at
 * that time; listeners added to one dispatcher do not reach dispatchers from other calls.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class StringPairDispatcherFactory implements Factory {
    private final Provider<Set<Binding<StringPairListener>>> setProvider;

    private StringPairDispatcherFactory(Provider<Set<Binding<StringPairListener>>> provider) {
        this.setProvider = provider;
    }

    public static StringPairDispatcherFactory create(Provider<Set<Binding<StringPairListener>>> provider) {
        return new StringPairDispatcherFactory(provider);
    }

    @Override
    public final Object get() {
        return new StringPairDispatcher(setProvider.get());
    }
}
