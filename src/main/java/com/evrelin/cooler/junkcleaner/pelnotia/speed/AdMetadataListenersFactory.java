/*
 * Supplies the metadata listener bindings held by a ListenerModule, reading the module's getter on
 * every get call and casting to a raw Set because get returns Object.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdMetadataListenersFactory implements Factory {
    private final ListenerModule module;

    private AdMetadataListenersFactory(ListenerModule module) {
        this.module = module;
    }

    public static AdMetadataListenersFactory create(ListenerModule module) {
        return new AdMetadataListenersFactory(module);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(module.getAdMetadataListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
