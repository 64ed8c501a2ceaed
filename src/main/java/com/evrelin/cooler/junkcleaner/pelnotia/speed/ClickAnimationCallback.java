/*
 * Completion listener that hands the stored view to the adapter's handleItemClick on confirm.
 * Cancel does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

class ClickAnimationCallback implements CompletionListener {
    final CleanAdapter adapter;
    final View view;

    ClickAnimationCallback(CleanAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onConfirm() {
        adapter.handleItemClick(view);
    }

    @Override
    public void onCancel() {
    }
}
