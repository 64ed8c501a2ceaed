/*
 * Supplies the ad-opened listener bindings of a ListenerModule. A factory can only be made through
 * create, and each get passes the module's set through Preconditions.checkNotNull before returning
 * it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdOpenedListenersFactory implements Factory {
    private final ListenerModule module;

    private AdOpenedListenersFactory(ListenerModule module) {
        this.module = module;
    }

    public static AdOpenedListenersFactory create(ListenerModule module) {
        return new AdOpenedListenersFactory(module);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(module.getAdOpenedListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
