package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.ResultDialogFeedView;

/**
 * Hears that the result dialog's feed has shown its cards, so the dialog can make room for it.
 */
public interface HierarchyChangeListener {
    void onFeedShown(ResultDialogFeedView view, int cardCount);
}
