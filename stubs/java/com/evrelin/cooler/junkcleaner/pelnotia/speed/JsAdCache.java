// Stand-in for the ShareMob ad SDK's JS ad cache (outside code); it keeps ads in memory.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last cacheable JS ad of each placement.
 */
public final class JsAdCache {
    private static final JsAdCache INSTANCE = new JsAdCache();

    private final Map<String, JsAd> ads = new HashMap<>();

    public static JsAdCache getInstance() {
        return INSTANCE;
    }

    /** The cached ad of the placement, or null when there is none or it expired. */
    public static JsAd getCachedAd(String placementId) {
        synchronized (INSTANCE) {
            JsAd ad = INSTANCE.ads.get(placementId);
            return ad == null || ad.isExpired() ? null : ad;
        }
    }

    public synchronized void saveAd(JsAd ad, String json) {
        ads.put(ad.getPlacementId(), ad);
    }
}
