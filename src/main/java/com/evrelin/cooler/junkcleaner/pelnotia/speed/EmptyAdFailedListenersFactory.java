/*
 * Supplies an ad-failed listener set that is always empty, whatever ListenerModule the factory
 * holds. Collections.emptySet is immutable, so a caller that adds to the result gets
 * UnsupportedOperationException.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Set;

public final class EmptyAdFailedListenersFactory implements Factory {
    private final ListenerModule module;

    private EmptyAdFailedListenersFactory(ListenerModule module) {
        this.module = module;
    }

    public static EmptyAdFailedListenersFactory create(ListenerModule module) {
        return new EmptyAdFailedListenersFactory(module);
    }

    /**
     * Returns the same empty set for any module, so it can be called without a factory instance.
     */
    public static Set<Binding<AdFailedListener>> provideAdFailedListeners(ListenerModule module) {
        return (Set) Preconditions.checkNotNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideAdFailedListeners(module);
    }
}
