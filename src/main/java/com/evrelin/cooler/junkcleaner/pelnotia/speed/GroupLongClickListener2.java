/*
 * Long-press handler for group rows. It delegates to the adapter's showItemInfo and returns true
 * to consume the event, so no click follows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class GroupLongClickListener2 implements View.OnLongClickListener {
    final CleanAdapter adapter;

    GroupLongClickListener2(CleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showItemInfo(v);
        return true;
    }
}
