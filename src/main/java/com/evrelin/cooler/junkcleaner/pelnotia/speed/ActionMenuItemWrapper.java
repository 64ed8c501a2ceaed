/*
 * Adapts a support menu item so platform ActionProvider objects can be attached to it: each
 * provider passed to setActionProvider is wrapped in an ActionProviderWrapper bound to this item
 * and to the context given at construction.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

class ActionMenuItemWrapper extends MenuItemWrapperICS {
    private final Context context;
    private final SupportMenuItem menuItem;

    ActionMenuItemWrapper(Context context, SupportMenuItem menuItem) {
        super(context, menuItem);
        this.context = context;
        this.menuItem = menuItem;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        // A null provider is passed on as null, which clears the item's provider.
        menuItem.setSupportActionProvider(actionProvider != null ? new ActionProviderWrapper(this, context, actionProvider) : null);
        return this;
    }
}
