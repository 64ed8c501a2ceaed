/*
 * Forwards a version row's bound position and item to the adapter's itemClickListener. The
 * listener is read at click time, so one set after binding still applies.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class NavigationActionClickListener implements View.OnClickListener {
    final NavigationAdapter adapter;
    final int position;
    final NavigationItem item;

    NavigationActionClickListener(NavigationAdapter adapter, int position, NavigationItem item) {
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
