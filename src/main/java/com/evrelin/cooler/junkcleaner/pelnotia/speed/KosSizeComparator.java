/*
 * Comparator for CleanItem lists on the media cleaning screen; compare delegates to a single
 * comparison method.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

import java.util.Comparator;

/**
 * Sorts by size (getSize2) descending; equal sizes return 0.
 */
public class KosSizeComparator implements Comparator<CleanItem> {

    final AppMediaCleanActivity activity;

    public KosSizeComparator(AppMediaCleanActivity appMediaCleanActivity) {

        activity = appMediaCleanActivity;
    }

    @Override
    public int compare(CleanItem o1, CleanItem o2) {
        return compareSize(o1, o2);
    }

    /**
     * Example: sizes 500 and 200 give -1, so the 500 item sorts ahead; two items of 300 give 0.
     */
    public int compareSize(CleanItem pelnoTiaFileInfo, CleanItem pelnoTiaFileInfo2) {
        if (pelnoTiaFileInfo.getSize2() > pelnoTiaFileInfo2.getSize2()) {
            return -1;
        }


        if (pelnoTiaFileInfo.getSize2() < pelnoTiaFileInfo2.getSize2()) {
            return 1;
        }
        return 0;
    }
}
