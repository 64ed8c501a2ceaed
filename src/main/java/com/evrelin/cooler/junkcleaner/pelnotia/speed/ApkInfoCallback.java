/*
 * Forwards the APK detail dialog's actions for one row to the CleanAdapter, reached through the
 * ApkInfoClickListener3 that created it. Open launches the item's path and keeps the row's view on
 * the adapter. Refresh redraws. Delete removes the row's child item and updates the list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;

class ApkInfoCallback implements ApkInfoDialogCallback {
    final ApkInfoClickListener3 clickListener;
    final CleanItem item;
    final CleanRowHolder holder;
    final View view;

    ApkInfoCallback(ApkInfoClickListener3 clickListener, CleanItem cleanItem, View view,
                    CleanRowHolder holder) {
        this.clickListener = clickListener;
        item = cleanItem;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onOpen() {
        Context context = clickListener.adapter.context;
        AppLauncher.open(context, item.getPath2());
        clickListener.adapter.pendingApkView = view;
    }

    @Override
    public void onRefresh() {
        clickListener.adapter.refreshUi();
    }

    @Override
    public void onDelete() {
        // The row is removed first, so recomputing check states and reporting the group's height
        // both see the list without it. notifyDataSetChanged comes last to redraw the final state.
        clickListener.adapter.removeChildItem(holder);
        clickListener.adapter.refreshCheckStates();
        clickListener.adapter.resultCallback.onHeightChange(holder.groupPosition);
        clickListener.adapter.notifyDataSetChanged();
    }
}
