/*
 * Long-press handler that opens the adapter's item details dialog for the pressed view and returns
 * true to consume the press.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ItemInfoLongClickListener implements View.OnLongClickListener {
    final CleanAdapter adapter;

    ItemInfoLongClickListener(CleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showItemInfo(v);
        return true;
    }
}
