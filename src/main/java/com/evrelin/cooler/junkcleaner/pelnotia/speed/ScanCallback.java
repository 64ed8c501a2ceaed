/*
 * Memory scan listener bound to MemoryCleanActivity. onScanResult stores the running apps group
 * and its entries on the activity, and onScanDone marks the scan side as ready. The activity's
 * lock makes both sides of the race agree, so the ProgressTicker step runs once both are ready.
 * Progress and whole-scan callbacks are ignored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;
import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the memory scan's result for MemoryCleanActivity: the group of running apps and its
 * entries. The screen goes on to show them once both the scan is done and its minimum scan time has
 * passed, whichever comes last (the ProgressTicker handles the other order).
 */
public class ScanCallback implements MemoryScanListener {
    final MemoryCleanActivity activity;

    public ScanCallback(MemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isCancelled() {
        // The scan is told to stop once the activity is finishing.
        return activity.isFinishing();
    }

    @Override
    public void onScanInfo(ScanInfo scanInfo) {
    }

    @Override
    public void onScanResult(int type, CleanGroup group, List<JunkItem2> items) {
        if (group.getTitle() == null) {
            // Only a group with no title gets the default running apps title.
            group.setTitle(activity.getString(R.string.memory_running_apps));
        }
        List<CleanItem> apps = new ArrayList<>();
        for (JunkItem2 item : items) {
            // Each entry must be a CleanItem, or this cast throws ClassCastException.
            apps.add((CleanItem) item);
        }
        MemoryCleanActivity.setScanResult(activity, group, apps);
    }

    @Override
    public void onScanComplete(List<CleanGroup> groups, List<List<JunkItem2>> items) {
    }

    @Override
    public void onScanDone(JunkGroup junkGroup) {
        // Locked on the activity, so setting this flag and reading the other one happen as one
        // step against the other path.
        synchronized (activity) {
            MemoryCleanActivity.setCleaningStarted(activity, true);
            if (MemoryCleanActivity.isScanFinished(activity)) {
                new ProgressTicker(activity).callback(null);
            }
        }
    }
}
