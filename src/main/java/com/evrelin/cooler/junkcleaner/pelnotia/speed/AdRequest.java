/*
 * Value object describing one ad load, built from a source slot and passed to a network adapter.
 * Its public fields are fixed at creation; only the extra-values map changes afterwards.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for one ad: the network (the adapter's key, such as "mopub" or "sharemob-jscard"), the
 * placement id of the feed slot, the network's unit id and the timeout in seconds, with extra
 * values put by the loader ("st", the start time).
 */
public class AdRequest {

    public final String network;
    public final String placementId;
    public final String name;
    public final String unitId;
    public final int timeout;
    private final Map<String, Object> values = new HashMap<>();

    /**
     * No equals or hashCode is defined, so maps keyed by a request match only the same object.
     */
    public AdRequest(String network, String placementId, String unitId, int timeout) {
        this.network = network;
        this.placementId = placementId;
        // For example, network "admob" with unit "123" gives the name "admob_123".
        this.name = network + "_" + unitId;
        this.unitId = unitId;
        this.timeout = timeout;
    }

    public String getSourceName() {
        return network;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public long getLong(String key, long def) {
        Object value = values.get(key);
        // Only Number values count; text such as "1000" gives def.
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    public String describe() {
        return "AdRequest{" + network + ", " + placementId + ", " + unitId + ", " + timeout + "s}";
    }
}
