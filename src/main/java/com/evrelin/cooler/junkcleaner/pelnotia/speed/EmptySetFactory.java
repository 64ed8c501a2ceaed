/*
 * Returns Collections.emptySet through the Factory interface, so any binding that requests it
 * receives an immutable set with no listeners, whatever module is stored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetFactory implements Factory {
    private final ListenerModule module;

    private EmptySetFactory(ListenerModule module) {
        this.module = module;
    }

    public static EmptySetFactory create(ListenerModule module) {
        return new EmptySetFactory(module);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
