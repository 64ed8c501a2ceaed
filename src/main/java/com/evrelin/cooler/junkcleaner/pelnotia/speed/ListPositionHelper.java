package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.LargeFileChooseActivity;

import java.util.List;

/**
 * Picks the file the big-file chooser selects as it opens: the first one not yet selected, or
 * the first one when all are.
 */
public class ListPositionHelper {

    public static int getInitialPosition(LargeFileChooseActivity activity, int type) {
        List items = LargeFileChooseActivity.getItems(activity);
        for (int i = 0; i < items.size(); i++) {
            if (!((Selectable) items.get(i)).isSelected()) {
                return i;
            }
        }
        return 0;
    }
}
