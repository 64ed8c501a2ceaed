// Stand-in for the ShareMob ad SDK's ad cache store (outside code); with no ad server it holds no
// ads.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached native ads of each placement and the cached ad id of each config key.
 */
public final class AdCacheStore {
    private static final AdCacheStore INSTANCE = new AdCacheStore();

    public static AdCacheStore getInstance() {
        return INSTANCE;
    }

    /** The cached ad id of the key; none is cached. */
    public String get(String key) {
        return null;
    }

    public List<AdData> listAds(String placementId) {
        return new ArrayList<>();
    }

    /** Shows the ad for the placement; no cached ad can be shown. */
    public boolean showAd(AdData ad, String placementId) {
        return false;
    }

    public void removeById(String adId) {
    }

    public boolean removeAd(AdData ad) {
        return false;
    }
}
