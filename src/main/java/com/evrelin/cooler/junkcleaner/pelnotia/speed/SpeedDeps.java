/*
 * Holds a speed config and a helper in final fields; the constructor sets them once and checks
 * neither for null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class SpeedDeps {
    private final SpeedConfig config;
    private final AdListener2 helper;

    public SpeedDeps(SpeedConfig config, AdListener2 helper) {
        this.config = config;
        this.helper = helper;
    }

    public final SpeedConfig getConfig() {
        return this.config;
    }

    public final AdListener2 getHelper() {
        return this.helper;
    }
}
