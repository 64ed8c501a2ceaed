// Stand-in for the ShareMob ad SDK's JS ad (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A loaded JS ad: ids, creative, click URL, expiry and show/click counts.
 */
public class JsAd {
    private final String adId;
    private final String creativeId;
    private final String clickUrl;
    private final JsAdContent content;
    private final long loadTime = System.currentTimeMillis();
    private final long expiredDuration;
    private final boolean cacheable;
    private final int showType;
    private String placementId;
    private int showCount;
    private int clickCount;

    public JsAd(String adId, String creativeId, String clickUrl, JsAdContent content, long expiredDuration, boolean cacheable, int showType) {
        this.adId = adId;
        this.creativeId = creativeId;
        this.clickUrl = clickUrl;
        this.content = content;
        this.expiredDuration = expiredDuration;
        this.cacheable = cacheable;
        this.showType = showType;
    }

    public String getAdId() {
        return adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Object getAdContent() {
        return content;
    }

    public long getExpiredDuration() {
        return expiredDuration;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > expiredDuration;
    }

    public boolean isValid() {
        return content != null && !isExpired();
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public int getShowType() {
        return showType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void increaseShowCount() {
        showCount++;
    }

    public void increaseClickCount() {
        clickCount++;
    }
}
