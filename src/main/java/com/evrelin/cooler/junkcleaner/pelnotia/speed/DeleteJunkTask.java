/*
 * Runs in two steps on the background task's schedule. execute passes each chosen item to the
 * shared CleanManager one by one, and callback then flags the boost view's clean as done.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.boost.MemoryBoostContentView;
import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.List;

/**
 * Stops the quick boost's apps on a worker thread, then marks the clean done.
 */
public class DeleteJunkTask extends BackgroundTask {
    final MemoryBoostContentView view;
    final List<DeleteItem> items;
    final Context context;

    public DeleteJunkTask(MemoryBoostContentView view, List<DeleteItem> items, Context context) {
        this.view = view;
        this.items = items;
        this.context = context;
    }

    @Override
    public void execute() {
        for (DeleteItem item : items) {
            CleanManager.instance.delete(context, item);
        }
    }

    @Override
    public void callback(Exception error) {
        // The error argument is never checked, so the view is marked done whether or not an error
        // was passed in.
        MemoryBoostContentView.setCleanDone(view, true);
    }
}
