/*
 * Toggles a row item's deletable flag on tap. The row's expand view is shown only while the item
 * is not deletable.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

/**
 * 点击是否展开子项
 */
class ExpandToggleClickListener implements View.OnClickListener {
    final CleanAdapter adapter;

    ExpandToggleClickListener(CleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CleanRowHolder holder = (CleanRowHolder) view.getTag();
        CleanItem item = (CleanItem) holder.data;
        // Rows without an expand view return before the flag is touched, so their items never
        // toggle.
        if (holder.expandView == null) {
            return;
        }

        item.setDeletable(!item.isDeletable());
        if (item.isDeletable()) {
            holder.expandView.setVisibility(View.GONE);
        } else {
            holder.expandView.setVisibility(View.VISIBLE);
        }
    }
}
