/*
 * Polls the boost content view's clean-done flag. Once it is set, the task hides the boost views
 * and hands the view's result text to QuickMemoryCleanActivity's result page. The context must be
 * that activity, because it is cast to it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.QuickMemoryCleanActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

/**
 * Runs when the boost animation has played: once the apps are stopped it hides the boost views and
 * opens the result page; until then it looks again every 500 ms.
 */
public class ResultShowTask extends AsyncCallback {
    final MemoryBoostContentView view;
    final Context context;

    public ResultShowTask(MemoryBoostContentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void callback(Exception error) {
        // The clean is not done yet, so the same task is scheduled again; polling goes on until
        // the flag turns true.
        if (!MemoryBoostContentView.isCleanDone(view)) {
            TaskScheduler.schedule(this, 0L, 500L);
            return;
        }
        view.hideViews();
        ((QuickMemoryCleanActivity) context).showResultPage(MemoryBoostContentView.getResultText(view));
    }
}
