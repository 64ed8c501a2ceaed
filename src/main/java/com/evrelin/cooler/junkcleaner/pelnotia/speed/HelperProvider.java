/*
 * Supplies the helper of a fixed SpeedDeps with no null check, so a null helper is returned as is.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class HelperProvider implements ProvisionFactory {

    private final SpeedDeps config;

    public HelperProvider(SpeedDeps config) {
        this.config = config;
    }

    @Override
    public final Object get() {

        return this.config.getHelper();
    }
}
