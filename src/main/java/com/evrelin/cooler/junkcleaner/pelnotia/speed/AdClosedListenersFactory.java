/*
 * Supplies the ad-closed listener bindings of a ListenerModule; each get reads the module's set
 * and passes it through Preconditions.checkNotNull with a null message.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdClosedListenersFactory implements Factory {
    private final ListenerModule module;

    private AdClosedListenersFactory(ListenerModule module) {
        this.module = module;
    }

    /**
     * Static creation method; the constructor is private.
     */
    public static AdClosedListenersFactory create(ListenerModule module) {
        return new AdClosedListenersFactory(module);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(module.getAdClosedListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
