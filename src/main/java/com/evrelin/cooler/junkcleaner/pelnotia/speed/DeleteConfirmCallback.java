/*
 * Dialog confirm callback that asks the adapter to remove and refresh the row view it was built
 * with.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class DeleteConfirmCallback implements ActionCallback {
    final CleanAdapter adapter;
    final View view;

    DeleteConfirmCallback(CleanAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onAction() {
        adapter.removeAndRefresh(view);
    }
}
