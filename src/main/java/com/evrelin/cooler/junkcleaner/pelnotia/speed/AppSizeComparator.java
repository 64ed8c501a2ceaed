package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Comparator;

class AppSizeComparator implements Comparator {
    final AdManager2 owner;

    AppSizeComparator(AdManager2 owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareItems((AdConfig2) o, (AdConfig2) o1);
    }

    // Descending order: sort key first, then the second key, then the interval.
    public int compareItems(AdConfig2 config1, AdConfig2 config2) {
        int diff;
        // Subtraction is used as the result, so large values of opposite sign could overflow and
        // invert the order.
        diff = config2.getSortKey() - config1.getSortKey();
        if (diff != 0) {
            return diff;
        }
        diff = config2.isPosterCardButtonAnim() - config1.isPosterCardButtonAnim();
        if (diff != 0) {
            return diff;
        }
        // The intervals are compared as longs, so any gap gives the right sign.
        return Long.compare(config2.getScanInterval(), config1.getScanInterval());
    }
}
