/*
 * Process-wide singleton that stores the latest config string per placement. All access is guarded
 * by the instance's own monitor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the ad configuration the house network's SDK sends for each placement, with its bid
 * anchor; a forced update replaces a newer one.
 */
public class AdConfigManager {

    private static AdConfigManager instance;

    private final Map<String, String> configs = new HashMap<>();
    private final Map<String, Integer> anchors = new HashMap<>();

    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    public synchronized void updateConfig(String placementId, String config, int offset, boolean force) {
        Integer anchor = anchors.get(placementId);
        // Example: with anchor 5 stored, offset 5 or 7 replaces the config and offset 3 is ignored
        // unless force is true. The first update for a placement always stores.
        if (force || anchor == null || offset >= anchor) {
            configs.put(placementId, config);
            anchors.put(placementId, offset);
        }
    }
}
