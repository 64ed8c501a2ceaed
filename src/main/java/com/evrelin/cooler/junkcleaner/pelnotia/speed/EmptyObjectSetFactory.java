/*
 * Supplies an immutable empty set on every get; the ListenerModule passed to create is stored, but
 * the returned value does not depend on it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Set;

public final class EmptyObjectSetFactory implements Factory {
    private final ListenerModule module;

    private EmptyObjectSetFactory(ListenerModule module) {
        this.module = module;
    }

    public static EmptyObjectSetFactory create(ListenerModule module) {
        return new EmptyObjectSetFactory(module);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
