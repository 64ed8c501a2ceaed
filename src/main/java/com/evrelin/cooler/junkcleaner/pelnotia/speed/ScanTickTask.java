/*
 * Self-rescheduling callback for the quick boost: it checks the flag that ScanFinishTask sets and
 * moves on to runCheckAndClean once that flag is true.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;

/**
 * Ticks every 2000 ms while the quick boost scans; once the scan is done it starts the check and
 * clean.
 */
public class ScanTickTask extends AsyncCallback {
    final MemoryBoostContentView view;
    final Context context;

    public ScanTickTask(MemoryBoostContentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void callback(Exception error) {
        if (MemoryBoostContentView.isScanDone(view)) {
            MemoryBoostContentView.runCheckAndClean(view, context);
        } else {
            // The scan is not done, so the same task runs again later and nothing else needs to
            // restart it.
            TaskScheduler.schedule(this, 0L, 2000L);
        }
    }
}
