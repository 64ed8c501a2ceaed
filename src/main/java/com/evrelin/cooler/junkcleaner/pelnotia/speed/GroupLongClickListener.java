/*
 * Long-press handler for group rows that hands the pressed view to the owning ApkCacheAdapter's
 * showFileInfo and consumes the event by returning true.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class GroupLongClickListener implements View.OnLongClickListener {
    final ApkCacheAdapter owner;

    GroupLongClickListener(ApkCacheAdapter apkCacheAdapter) {
        this.owner = apkCacheAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        this.owner.showFileInfo(view);
        return true;
    }
}
