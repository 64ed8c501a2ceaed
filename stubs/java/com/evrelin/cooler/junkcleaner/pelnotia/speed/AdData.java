// Stand-in for the ShareMob ad SDK's native ad data (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A native ad as the ad cache keeps it: its id, its creative info, its ranking keys, when it
 * expires and whether it was read from the cache.
 */
public class AdData {
    private final String adId;
    private final AdInfo adInfo;
    private final int weight;
    private final int loadOrder;
    private final long expireTime;
    private final boolean cached;

    public AdData(String adId, AdInfo adInfo, int weight, int loadOrder, long expireTime, boolean cached) {
        this.adId = adId;
        this.adInfo = adInfo;
        this.weight = weight;
        this.loadOrder = loadOrder;
        this.expireTime = expireTime;
        this.cached = cached;
    }

    public String getAdId() {
        return adId;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public int getWeight() {
        return weight;
    }

    public int getLoadOrder() {
        return loadOrder;
    }

    /** An ad is active until its expiry time. */
    public boolean isActive() {
        return System.currentTimeMillis() < expireTime;
    }

    public boolean isCached() {
        return cached;
    }
}
