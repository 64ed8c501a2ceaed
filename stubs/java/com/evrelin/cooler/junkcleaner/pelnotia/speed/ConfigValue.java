// Stand-in for the mobile-ads SDK's config value (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A config value read on the given executors.
 */
public class ConfigValue {
    final ExecutorProvider executors;

    public ConfigValue(ExecutorProvider executors) {
        this.executors = executors;
    }
}
