/*
 * Returns the SpeedDeps given to create on every get call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class SpeedDepsFactory implements ProvisionFactory {
    private final SpeedDeps config;

    private SpeedDepsFactory(SpeedDeps config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        SpeedDeps instance = this.config;
        // A null deps throws a bare NullPointerException here, so the later non-null check only
        // ever receives a non-null instance.
        if (instance == null) {
            throw new NullPointerException();
        }
        return Checks.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SpeedDepsFactory create(SpeedDeps config) {
        return new SpeedDepsFactory(config);
    }
}
