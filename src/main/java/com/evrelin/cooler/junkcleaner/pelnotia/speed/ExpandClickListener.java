/*
 * Click handler that toggles whether a group's nested ListView is shown; the clicked view's tag
 * must be a JunkChildHolder whose item is a CleanItem.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final ApkCacheAdapter owner;

    ExpandClickListener(ApkCacheAdapter apkCacheAdapter) {
        this.owner = apkCacheAdapter;
    }

    @Override
    public void onClick(View view) {
        JunkChildHolder holder = (JunkChildHolder) view.getTag();
        CleanItem cleanItem = (CleanItem) holder.item;
        // Rows without a nested list are ignored, and their flag is left unchanged.
        if (holder.listView == null) {
            return;
        }
        cleanItem.setDeletable(!cleanItem.isDeletable());
        // Reuses the deletable flag as "collapsed": true hides the list, false shows it.
        holder.listView.setVisibility(cleanItem.isDeletable() ? View.GONE : View.VISIBLE);
    }
}
