/*
 * Supplies the ad-loaded listener bindings of a ListenerModule; get returns the module's own set
 * after the null check, so callers see any later changes to that set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdLoadedListenersFactory implements Factory {
    private final ListenerModule module;

    private AdLoadedListenersFactory(ListenerModule module) {
        this.module = module;
    }

    public static AdLoadedListenersFactory create(ListenerModule module) {
        return new AdLoadedListenersFactory(module);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(module.getAdLoadedListeners(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
