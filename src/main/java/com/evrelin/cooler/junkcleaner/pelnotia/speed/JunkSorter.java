/*
 * Sorts junk entries in place by size, largest first, reading a CleanItem's size through getSize2
 * and any other item's through getSize.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts junk entries largest first.
 */
public class JunkSorter {

    public static void sort(List<? extends JunkItem2> items) {
        Collections.sort(items, new Comparator<JunkItem2>() {
            @Override
            public int compare(JunkItem2 a, JunkItem2 b) {
                // The arguments are swapped for descending order: sizes 5 and 9 compare as 9
                // against 5, so the 9 comes first.
                return Long.compare(sizeOf(b), sizeOf(a));
            }
        });
    }

    private static long sizeOf(JunkItem2 item) {
        return item instanceof CleanItem ? ((CleanItem) item).getSize2() : item.getSize();
    }
}
