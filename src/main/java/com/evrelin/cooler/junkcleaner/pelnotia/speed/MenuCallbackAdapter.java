/*
 * Forwards menu callbacks to two nullable fields of the wrapped ActionMenuView, treating an unset
 * field as having no handler.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

public class MenuCallbackAdapter implements MenuCallback {
    final ActionMenuView menuView;

    public MenuCallbackAdapter(ActionMenuView view) {
        this.menuView = view;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // With field b unset, the selection counts as unhandled and false is returned; otherwise
        // that field's click result is returned as is.
        return this.menuView.b != null && this.menuView.b.onMenuItemClick(menuItem);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        if (this.menuView.a != null) {
            this.menuView.a.onMenuModeChange(menu);
        }
    }
}
