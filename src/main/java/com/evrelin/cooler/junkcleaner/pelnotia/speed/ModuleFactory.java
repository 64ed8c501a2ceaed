/*
 * Supplies, unchanged, the ListenerModule it was created with on every get.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class ModuleFactory implements Factory {
    private final ListenerModule module;

    private ModuleFactory(ListenerModule module) {
        this.module = module;
    }

    public static ModuleFactory create(ListenerModule module) {
        return new ModuleFactory(module);
    }

    @Override
    public final Object get() {
        ListenerModule module = this.module;
        if (module == null) {
            // throw null raises a NullPointerException, so a factory created with a null module
            // fails here before checkNotNull is reached.
            throw null;
        }
        return Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
    }
}
