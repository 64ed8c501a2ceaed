/*
 * Two-step background task: execute gathers the running apps on the view, then callback marks the
 * view's scan as done, which ScanTickTask watches for.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

/**
 * Collects the running apps for the quick boost on a worker thread, then marks the scan done.
 */
public class ScanFinishTask extends BackgroundTask {
    final MemoryBoostContentView view;
    final Context context;

    public ScanFinishTask(MemoryBoostContentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void execute() {
        MemoryBoostContentView.collectJunkItemsTask(view);
    }

    @Override
    public void callback(Exception error) {
        // The flag is set whether or not error holds an exception, so a failed collection still
        // ends the wait.
        MemoryBoostContentView.setScanDone(view, true);
    }
}
