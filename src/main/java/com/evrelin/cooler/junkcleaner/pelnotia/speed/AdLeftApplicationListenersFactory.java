/*
 * Supplies a ListenerModule's left-application listener bindings; unlike the other factories it
 * has a public constructor instead of a static create method.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdLeftApplicationListenersFactory implements Factory {
    private final ListenerModule module;

    public AdLeftApplicationListenersFactory(ListenerModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(module.getAdLeftApplicationListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
