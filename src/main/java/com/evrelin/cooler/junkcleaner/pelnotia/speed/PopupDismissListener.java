/*
 * Clears SortPopupMenu.popup when the window closes, so the next call to show builds a fresh
 * popup.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SortPopupMenu owner;

    PopupDismissListener(SortPopupMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onDismiss() {
        this.owner.popup = null;
    }
}
