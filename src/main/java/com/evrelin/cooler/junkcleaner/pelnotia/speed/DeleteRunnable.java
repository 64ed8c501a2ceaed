/*
 * Background task for memory cleaning. execute deletes each item through the CleanManager
 * singleton and posts a per-item result update to the activity. callback unchecks adapter group 9,
 * queues its removal and sets the shared DataManager state to CLEANED.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;
import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.List;

public class DeleteRunnable extends BackgroundTask {
    final MemoryCleanActivity activity;
    final List items;

    public DeleteRunnable(MemoryCleanActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void execute() {
        // The raw list is cast element by element, so a non-DeleteItem element throws
        // ClassCastException inside the loop.
        for (DeleteItem item : (List<DeleteItem>) items) {
            CleanManager.instanceHolder.get("MemoryCleanActivity.startCleanMemory").delete(activity, item);
            MemoryCleanActivity.showResultWithDelay(this.activity, item.getSize(), item.getName());
        }
    }

    @Override
    public void callback(Exception exc) {
        MemoryCleanActivity.getAdapter(activity).setGroupChecked(false, 9);
        MemoryCleanActivity.getAdapter(activity).enqueueGroupRemoval(9);
        DataManager.instanceHolder.get("MCA.clean").setState(CleanState.CLEANED);
    }
}
