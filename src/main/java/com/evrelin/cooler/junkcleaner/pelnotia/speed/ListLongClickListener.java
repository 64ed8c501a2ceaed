/*
 * Item-long-click handler for a nested list that passes the pressed row view to the owner's
 * showFileInfo, then returns true so the press is consumed and no item click follows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.AdapterView;

class ListLongClickListener implements AdapterView.OnItemLongClickListener {
    final ApkCacheAdapter owner;

    ListLongClickListener(ApkCacheAdapter apkCacheAdapter) {
        this.owner = apkCacheAdapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.owner.showFileInfo(view);
        return true;
    }
}
