/*
 * Provides a lazily created shared manager that reads a placement's ads from AdCacheStore, drops
 * inactive ones and returns the rest ranked by NativeAdComparator. getFirstActiveAd builds on
 * listActiveAds to pick the top-ranked ad, while showAd and removeAd pass straight to the store.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NativeAdManager {
    private Comparator<AdData> comparator = new NativeAdComparator(this);
    private Context context;
    private static volatile NativeAdManager instance;

    public NativeAdManager(Context context) {
        this.context = context;
    }

    public static NativeAdManager getInstance() {
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                if (instance == null)
                    instance = new NativeAdManager(AppContext.getContext());
            }
        }
        return instance;
    }

    public boolean showAd(AdData adData, String placeMent) {
        return AdCacheStore.getInstance().showAd(adData, placeMent);
    }

    public synchronized List<AdData> listActiveAds(String placeMent) {
        List<AdData> ads = AdCacheStore.getInstance().listAds(placeMent);

        LogUtil.debug("ShareIt.Engine", "listActive Native Ads  size = " + ads.size());

        List<AdData> activeAds = new ArrayList<>();
        for (AdData c : ads) {
            // Inactive ads are left out of the result, and those also marked cached are removed
            // from the store by id.
            if (!c.isActive()) {
                discardAd(c);
            } else {
                activeAds.add(c);
            }
        }
        Collections.sort(activeAds, comparator);
        return activeAds;
    }

    private void discardAd(AdData ad) {
        if (ad.isCached()) {
            AdCacheStore.getInstance().removeById(ad.getAdId());
        }
    }

    public boolean removeAd(AdData ad) {
        return AdCacheStore.getInstance().removeAd(ad);
    }

    public static synchronized AdData getFirstActiveAd(String placeMent) {
        List<AdData> curAds = NativeAdManager.getInstance().listActiveAds(placeMent);
        // Returns the top-ranked ad, or null when no ad is active.
        if (curAds != null && curAds.size() > 0) {
            return curAds.get(0);
        }
        return null;
    }
}
