package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Comparator;

class JunkItemSizeComparator implements Comparator {
    final AdManager2 owner;

    JunkItemSizeComparator(AdManager2 owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareItems((JunkItem) o, (JunkItem) o1);
    }

    public int compareItems(JunkItem item1, JunkItem item2) {
        // Largest size first. The long difference is cast to int, so a size gap beyond the int
        // range can give the wrong sign.
        return (int) (item2.getSize() - item1.getSize());
    }
}
