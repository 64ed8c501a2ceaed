/*
 * Immutable description of one waterfall source. Its toRequest splits the slot text into a network
 * and a unit id to build an AdRequest.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One source of an ad layer's waterfall: a network slot such as "ad:mopub_UNIT" or
 * "ad:admobitl_p_UNIT", when it loads, how long after the layer's start it is tried and its level
 * (1 is tried first).
 */
public class AdSource {

    public final String slot;
    public final LoadPriority priority;
    public final long delay;
    public final int level;

    public AdSource(String slot, LoadPriority priority, long delay, int level) {
        this.slot = slot;
        this.priority = priority;
        this.delay = delay;
        this.level = level;
    }

    public AdSource(String slot, boolean preload, int level) {
        // Preload sources get PRIOR_PRELOAD and others get NORMAL; both start with no delay.
        this(slot, preload ? LoadPriority.PRIOR_PRELOAD : LoadPriority.NORMAL, 0L, level);
    }

    /** The request of this source for a layer: its network, the layer's placement id and its unit id. */
    public AdRequest toRequest(String placementId, int timeout) {
        // For example, "ad:admobitl_p_UNIT" gives the body "admobitl_p_UNIT", the network
        // "admobitl" and the unit "p_UNIT".
        String body = slot.startsWith("ad:") ? slot.substring(3) : slot;
        int split = body.indexOf('_');
        String network = split < 0 ? body : body.substring(0, split);
        // With no underscore, the whole body is the network and the unit id is empty.
        String unitId = split < 0 ? "" : body.substring(split + 1);
        // A one-letter layout mark (p, i, d or l) followed by an underscore is dropped, so
        // "p_UNIT" becomes "UNIT". A unit id that itself starts that way is cut the same way.
        if (unitId.matches("[pidl]_.*")) {
            unitId = unitId.substring(2);
        }
        return new AdRequest(network, placementId, unitId, timeout);
    }
}
