/*
 * Mutable holder that mirrors one sharemob_ad_cache row. toString prints the fields for logging
 * under mKey-style labels.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class AdCacheRecord {
    public String body;
    public long expireTime;
    public String key;
    public String placementId;
    public String sdkVersion;

    @Override
    public String toString() {
        return "AdCache{mKey='" + this.key + '\'' + ", mPlacementId='" + this.placementId + '\'' + ", mBody='" + this.body + '\'' + ", mExpire=" + this.expireTime + ", mSDKVersion='" + this.sdkVersion + '\'' + '}';
    }
}
