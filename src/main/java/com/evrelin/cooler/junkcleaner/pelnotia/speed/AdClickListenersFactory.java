/*
 * Supplies the ad click listener bindings held by a ListenerModule, reading them from the module
 * on each get call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdClickListenersFactory implements Factory {
    private final ListenerModule module;

    private AdClickListenersFactory(ListenerModule module) {
        this.module = module;
    }

    public static AdClickListenersFactory create(ListenerModule module) {
        return new AdClickListenersFactory(module);
    }

    @Override
    public final Object get() {
        // The raw Set cast drops the element type because get is declared to return Object.
        return (Set) Preconditions.checkNotNull(module.getAdClickListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
