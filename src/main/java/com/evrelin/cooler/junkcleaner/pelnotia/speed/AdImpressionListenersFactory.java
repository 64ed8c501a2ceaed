/*
 * Supplies the impression listener bindings held by a ListenerModule, returning the module's own
 * set on each get rather than a copy.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdImpressionListenersFactory implements Factory {
    private final ListenerModule module;

    private AdImpressionListenersFactory(ListenerModule module) {
        this.module = module;
    }

    public static AdImpressionListenersFactory create(ListenerModule module) {
        return new AdImpressionListenersFactory(module);
    }

    @Override
    public final Object get() {
        // The raw Set cast is needed because get is declared to return Object.
        return (Set) Preconditions.checkNotNull(module.getAdImpressionListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
