/*
 * Finishes the quick memory boost when nothing needed cleaning: when the AsyncCallback fires, it
 * hides the boost views and asks the hosting activity to show its result page with the view's
 * result text.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.QuickMemoryCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

/**
 * Shows the "already clean" result of the quick boost: hides the boost views and opens the result
 * page with the text set by setAlreadyClean.
 */
public class AlreadyCleanTask extends AsyncCallback {
    final MemoryBoostContentView view;
    final Context context;

    public AlreadyCleanTask(MemoryBoostContentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void callback(Exception error) {
        view.hideViews();
        ((QuickMemoryCleanActivity) context).showResultPage(MemoryBoostContentView.getResultText(view));
    }
}
