// Stand-in for the speed SDK's config (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The speed graph's config; the parent settings are set when the graph has a parent.
 */
public class SpeedConfig {
    private Object parentSettings;

    public Object getParentSettings() {
        return parentSettings;
    }
}
