/*
 * Task that cleans junk for a chosen set of games: execute collects the package names of the
 * AppItem list, has the holder's clean manager scan only those packages, converts the result to
 * delete items and deletes each one.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.DeleteItem;

import java.util.ArrayList;
import java.util.List;

class CleanGameItemsTask extends BackgroundTask {
    final GameBoostViewHolder outer;
    final List items;

    CleanGameItemsTask(GameBoostViewHolder gameBoostViewHolder, List list) {
        this.outer = gameBoostViewHolder;
        this.items = list;
    }

    @Override
    public void execute() {
        List<String> pkgNames = new ArrayList<>();
        // Every element must be an AppItem, since the raw list is cast one element at a time.
        for (Object appItem : items) {
            pkgNames.add(((AppItem) appItem).getPackageName());
        }

        for (DeleteItem item : DeleteItemConverter.toDeleteItems(outer.cleanManager.scan(outer.context, null, pkgNames))) {
            outer.cleanManager.delete(outer.context, item);
        }
    }

    /**
     * Nothing is reported to the UI when cleaning finishes or fails.
     */
    @Override
    public void callback(Exception exception) {
    }
}
