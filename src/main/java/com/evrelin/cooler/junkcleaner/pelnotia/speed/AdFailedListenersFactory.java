/*
 * Supplies the ad-failed listener bindings held by a ListenerModule. get delegates to the static
 * provideAdFailedListeners, which can also be called directly with any module, without creating a
 * factory.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdFailedListenersFactory implements Factory {
    private final ListenerModule module;

    private AdFailedListenersFactory(ListenerModule module) {
        this.module = module;
    }

    public static AdFailedListenersFactory create(ListenerModule module) {
        return new AdFailedListenersFactory(module);
    }

    public static Set<Binding<AdFailedListener>> provideAdFailedListeners(ListenerModule module) {
        // The result passes through Preconditions.checkNotNull, and the raw Set cast fits the
        // generic return type.
        return (Set) Preconditions.checkNotNull(module.getAdFailedListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideAdFailedListeners(module);
    }
}
