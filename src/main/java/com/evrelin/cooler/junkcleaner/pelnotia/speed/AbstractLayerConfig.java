/*
 * Maps placement ids to waterfall configurations. Subclasses supply the known layer names, load a
 * layer by key and may give a fallback per placement, and getLayer chooses among these.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * The table of ad layers: the layer names it knows and each layer's waterfall.
 */
public abstract class AbstractLayerConfig {

    /**
     * getLayer reads the names through this method, so overriding it changes which ids match
     * without touching the defaults.
     */
    public List<String> getLayerNames() {
        return getDefaultLayerNames();
    }

    protected abstract List<String> getDefaultLayerNames();

    protected abstract LayerConfig loadLayer(String key);

    protected abstract LayerConfig getFallbackLayer(String placementId);

    /**
     * The waterfall of a placement: a known layer's own, else the placement's fallback, else the
     * table's default layer.
     */
    public LayerConfig getLayer(String placementId) {
        for (String name : getLayerNames()) {
            // The match ignores case, yet loadLayer gets the placement id as the caller spelled
            // it, not the listed name.
            if (name.equalsIgnoreCase(placementId)) {
                return loadLayer(placementId);
            }
        }
        LayerConfig fallback = getFallbackLayer(placementId);
        // With no fallback, loadLayer is still called with the unknown id, so a subclass must
        // answer such ids with its default layer.
        return fallback != null ? fallback : loadLayer(placementId);
    }
}
