package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Comparator;

class JunkItemSizeComparator implements Comparator {
    final AdManager2 owner;

    JunkItemSizeComparator(AdManager2 owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareItems((JunkItem2) o, (JunkItem2) o1);
    }

    public int compareItems(JunkItem2 item1, JunkItem2 item2) {
        // Largest size first. The sizes are compared as longs, so any size gap gives the right sign.
        return Long.compare(item2.getSize(), item1.getSize());
    }
}
