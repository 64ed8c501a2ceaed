/*
 * Item-click handler for a nested list that passes the clicked row view to the owner's
 * deleteWithCheck; the position and id are not used.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.AdapterView;

class ListClickListener implements AdapterView.OnItemClickListener {
    final ApkCacheAdapter owner;

    ListClickListener(ApkCacheAdapter apkCacheAdapter) {
        this.owner = apkCacheAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.owner.deleteWithCheck(view);
    }
}
