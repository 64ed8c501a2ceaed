/*
 * Card that exposes its loaded ad as a NativeAd2 and checks whether that ad has a non-empty title
 * or description; each check yields false when no wrapper is set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

public class AdContentCard extends AdCard {
    public AdContentCard(AdOptions adOptions) {
        super(adOptions);
    }

    public NativeAd2 getAdItem() {
        // Null when no wrapper is set; otherwise the cast takes the wrapped ad to be a NativeAd2.
        return adWrapper == null ? null : (NativeAd2) adWrapper.getAd();
    }

    public boolean hasAdTitle() {
        NativeAd2 adItem = getAdItem();
        if (adItem != null) {
            return !TextUtils.isEmpty(adItem.getTitle());
        }
        return false;
    }

    public boolean hasAdDescription() {
        NativeAd2 adItem = getAdItem();
        if (adItem != null) {
            return !TextUtils.isEmpty(adItem.getDescription());
        }
        return false;
    }
}
