/*
 * Builds a new AdEventEmitter on every get call from the binding set the provider returns at that
 * moment, so each caller gets a separate emitter instance.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdEventEmitterFactory implements Factory {
    private final Provider<Set<Binding<AdEventReceiver>>> setProvider;

    private AdEventEmitterFactory(Provider<Set<Binding<AdEventReceiver>>> provider) {
        this.setProvider = provider;
    }

    public static AdEventEmitterFactory create(Provider<Set<Binding<AdEventReceiver>>> provider) {
        return new AdEventEmitterFactory(provider);
    }

    @Override
    public final Object get() {
        return new AdEventEmitter(setProvider.get());
    }
}
