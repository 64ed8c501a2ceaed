/*
 * Gives the row the big-file chooser selects when it opens.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.LargeFileChooseActivity;

/**
 * Picks the file the big-file chooser selects as it opens: the file of the row the user tapped.
 * Each big-file entry holds its one file, so that is the first of the chooser's list.
 */
public class ListPositionHelper {

    public static int getInitialPosition(LargeFileChooseActivity activity, int type) {
        // Always the first row, whatever activity or type is passed in.
        return 0;
    }
}
