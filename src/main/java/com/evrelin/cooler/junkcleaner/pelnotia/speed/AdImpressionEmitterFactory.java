/*
 * Obtains the impression emitter from ListenerModule.provideImpressionEmitter, passing the
 * listener set the provider currently returns. The module caches the first emitter it creates, so
 * every get after the first returns that same emitter. The set passed on later calls is ignored,
 * although the provider is still queried each time.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdImpressionEmitterFactory implements Factory {
    private final ListenerModule module;
    private final Provider<Set<Binding<AdImpressionListener>>> setProvider;

    private AdImpressionEmitterFactory(ListenerModule module, Provider<Set<Binding<AdImpressionListener>>> provider) {
        this.module = module;
        this.setProvider = provider;
    }

    public static AdImpressionEmitterFactory create(ListenerModule module, Provider<Set<Binding<AdImpressionListener>>> provider) {
        return new AdImpressionEmitterFactory(module, provider);
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(module.provideImpressionEmitter(setProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
