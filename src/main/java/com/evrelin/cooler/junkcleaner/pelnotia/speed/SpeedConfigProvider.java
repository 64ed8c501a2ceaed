/*
 * Supplies the SpeedConfig held in a SpeedDeps. get delegates to the static provideConfig, which
 * callers can also use directly. It applies the non-null check to the config before returning it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class SpeedConfigProvider implements ProvisionFactory {

    private final SpeedDeps config;

    private SpeedConfigProvider(SpeedDeps config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        return provideConfig(this.config);
    }

    public static SpeedConfigProvider create(SpeedDeps config) {
        return new SpeedConfigProvider(config);
    }

    public static SpeedConfig provideConfig(SpeedDeps config) {
        return Checks.checkNotNull(config.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
