// Stand-in for the mobile-ads SDK's remote config flag (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A named setting with the value it has when no remote config is stored.
 */
public final class ConfigFlag<T> {
    final String name;
    final T defaultValue;

    ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
