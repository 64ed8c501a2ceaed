/*
 * Package-private and tied to one CleanAdapter. It passes only the clicked row view to
 * handleItemClick, so the adapter has to find the row's data from the view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sends list row clicks to the adapter; only the view is used, and position and id are ignored.
 */
class SubItemClickListener implements AdapterView.OnItemClickListener {
    final CleanAdapter adapter;

    SubItemClickListener(CleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.handleItemClick(view);
    }
}
