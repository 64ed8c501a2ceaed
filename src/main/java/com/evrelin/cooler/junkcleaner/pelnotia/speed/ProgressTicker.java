/*
 * Runs when a memory scan ends. Under the activity's lock it marks the scan finished. Once
 * cleaning has started, it either leaves the flow when nothing remains, or shows the first group's
 * icons and schedules NextCleanStepTask.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

import java.util.List;

public class ProgressTicker extends AsyncCallback {
    final MemoryCleanActivity activity;

    public ProgressTicker(MemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception exc) {
        synchronized (this.activity) {
            MemoryCleanActivity.setScanFinished(this.activity, true);
            if (MemoryCleanActivity.isCleaningStarted(this.activity)) {
                if (DataManager.getTotalSize(MemoryCleanActivity.getChildItems(this.activity)) == 0L) {
                    // When nothing was found, a paused activity just finishes instead of opening
                    // the completion page with zero sizes.
                    if (!MemoryCleanActivity.isPaused(this.activity)) {
                        MemoryCleanActivity.goToCompletePage(this.activity, 0L, 0L);
                    } else {
                        this.activity.finish();
                    }
                } else {
                    MemoryCleanActivity.showIconsFor(this.activity, (List) MemoryCleanActivity.getChildItems(this.activity).get(0));
                    TaskScheduler.schedule(new NextCleanStepTask(this), 0L, 500L);
                }
            }
        }
    }
}
