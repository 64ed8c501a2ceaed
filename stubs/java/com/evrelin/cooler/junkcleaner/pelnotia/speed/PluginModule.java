// Stand-in for the speed SDK's plugin module (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A module with an optional plugin.
 */
public class PluginModule {
    final Object plugin;

    public PluginModule(Object plugin) {
        this.plugin = plugin;
    }
}
