// Stand-in for the ShareMob ad SDK's counts of cached ads (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the shows and clicks of cached JS ads.
 */
public final class CachedAdStats {
    private static final CachedAdStats INSTANCE = new CachedAdStats();

    private final Map<String, int[]> counts = new HashMap<>();

    public static CachedAdStats getInstance() {
        return INSTANCE;
    }

    public synchronized void recordShow(JsAd ad) {
        countsOf(ad)[0]++;
    }

    public synchronized void recordClick(JsAd ad) {
        countsOf(ad)[1]++;
    }

    private int[] countsOf(JsAd ad) {
        int[] adCounts = counts.get(ad.getAdId());
        if (adCounts == null) {
            adCounts = new int[2];
            counts.put(ad.getAdId(), adCounts);
        }
        return adCounts;
    }
}
