/*
 * Turns the games into package names on the caller's thread, then on a worker asks the
 * CleanManager to scan those packages and deletes each converted result one at a time.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Cleans the cache files of the given games on a worker thread.
 */
public class GameCleanCache {

    public static void clean(final Context context, List<AppItem> games) {
        // A null list schedules nothing, while an empty list still schedules a scan with no
        // packages.
        if (games == null) {
            return;
        }
        // The names are copied before scheduling, so later changes to games do not reach the
        // worker.
        final List<String> packages = new ArrayList<>();
        for (AppItem game : games) {
            packages.add(game.getPackageName());
        }
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                CleanManager manager = CleanManager.Companion.getInstance("GameCleanCache.clean");
                for (DeleteItem item : DeleteItemConverter.toDeleteItems(manager.scan(context, null, packages))) {
                    manager.delete(context, item);
                }
            }
        });
    }
}
