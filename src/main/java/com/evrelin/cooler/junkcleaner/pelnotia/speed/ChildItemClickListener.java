/*
 * Opens a clicked child row's item: the clicked view's tag must be the row's ChildViewHolder, and
 * the item path is launched with the adapter's context.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ChildItemClickListener implements View.OnClickListener {

    final JunkExpandableAdapter adapter;

    ChildItemClickListener(JunkExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ChildViewHolder holder = (ChildViewHolder) v.getTag();
        AppLauncher.launch(adapter.context, holder.item.getPath());
    }
}
