/*
 * Orders CleanItems by the value in getTotalSize, largest first. For media items built by
 * PelnoTiaManager.collectFiles, that field holds the file's last-modified time, so newer files
 * come first.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean.AppMediaCleanActivity;

import java.util.Comparator;

public class KosDateComparator implements Comparator<CleanItem> {

    final AppMediaCleanActivity activity;


    public KosDateComparator(AppMediaCleanActivity appMediaCleanActivity) {
        activity = appMediaCleanActivity;
    }

    @Override
    public int compare(CleanItem o1, CleanItem o2) {
        return compareDate(o1, o2);



    }

    /**
     * Equal values compare as 0, so a stable sort keeps their earlier order.
     */
    public int compareDate(CleanItem pelnoTiaFileInfo, CleanItem pelnoTiaFileInfo2) {

        if (pelnoTiaFileInfo.getTotalSize() > pelnoTiaFileInfo2.getTotalSize()) {

            return -1;

        }
        if (pelnoTiaFileInfo.getTotalSize() < pelnoTiaFileInfo2.getTotalSize()) {
            return 1;
        }
        return 0;
    }
}
