/*
 * Package-private and tied to one CleanAdapter. It hands the pressed row view to showItemInfo,
 * which has to find the row's data from the view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends list row long presses to the adapter and returns true so no click follows.
 */
class SubItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CleanAdapter adapter;

    SubItemLongClickListener(CleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.showItemInfo(view);
        return true;
    }
}
