/*
 * Returns the immutable empty set from Collections.emptySet on each get, whatever ListenerModule
 * the factory was created with; a caller that tries to add to it gets
 * UnsupportedOperationException.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Set;

public final class EmptyListenerSetFactory implements Factory {
    private final ListenerModule module;

    private EmptyListenerSetFactory(ListenerModule module) {
        this.module = module;
    }

    public static EmptyListenerSetFactory create(ListenerModule module) {
        return new EmptyListenerSetFactory(module);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
