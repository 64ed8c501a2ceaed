package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One loaded ad: the network it came from, the placement id it was loaded for, how long it stays
 * valid, the network's ad object and the network's extra data. Gives access to the presenter of
 * the ad when the ad object is one.
 */
public class AdHolder {

    private final String network;
    private final String id;
    private final long validMillis;
    private final Object ad;
    private final Object extra;
    private final long loadTime = System.currentTimeMillis();
    /** Whether the ad came from the cache rather than a fresh load. */
    public boolean fromCache;

    public AdHolder(String network, String id, long validMillis, Object ad, Object extra) {
        this.network = network;
        this.id = id;
        this.validMillis = validMillis;
        this.ad = ad;
        this.extra = extra;
    }

    public AdHolder(AdRequest request, long validMillis, Object ad, Object extra) {
        this(request.network, request.placementId, validMillis, ad, extra);
    }

    public String getNetwork() {
        return network;
    }

    public String getId() {
        return id;
    }

    public Object getAd() {
        return ad;
    }

    public Object getAdObject() {
        return ad;
    }

    public Object getNativeAd() {
        return ad;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > validMillis;
    }

    public AdPresenter presenter() {
        return ad instanceof AdPresenter ? (AdPresenter) ad : null;
    }
}
