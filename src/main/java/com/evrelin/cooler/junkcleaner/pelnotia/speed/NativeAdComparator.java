/*
 * Orders AdData for sorting, with higher priority first, ties broken by higher weight, then by
 * higher load order.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Comparator;

class NativeAdComparator implements Comparator {
    final NativeAdManager engine;

    NativeAdComparator(NativeAdManager nativemanager) {
        engine = nativemanager;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareAds((AdData) first, (AdData) second);
    }

    // Sorts in descending order of each key in turn.
    public int compareAds(AdData ad1, AdData ad2) {
        // Subtracting the first ad's value from the second's puts the higher value first: ad1
        // priority 5 and ad2 priority 3 give 3 - 5 = -2, placing ad1 ahead.
        int flag = ad2.getAdInfo().getPriority() - ad1.getAdInfo().getPriority();
        if (flag == 0) {
            flag = ad2.getWeight() - ad1.getWeight();
            if (flag == 0) {
                return ad2.getLoadOrder() - ad1.getLoadOrder();
            }
        }
        return flag;
    }
}
