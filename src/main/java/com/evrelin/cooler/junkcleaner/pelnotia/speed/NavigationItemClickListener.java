/*
 * Forwards a main row's bound position and item to the adapter's itemClickListener, read at click
 * time; with no listener set, the click does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class NavigationItemClickListener implements View.OnClickListener {
    final NavigationAdapter adapter;
    final int position;
    final NavigationItem item;

    NavigationItemClickListener(NavigationAdapter adapter, int position, NavigationItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, item);
        }

    }
}
