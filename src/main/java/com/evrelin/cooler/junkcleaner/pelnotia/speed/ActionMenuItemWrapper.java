package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.ActionProvider;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/**
 * Menu item wrapper that supplies ActionProviderWrapper so platform visibility callbacks are
 * forwarded.
 */
class ActionMenuItemWrapper extends MenuItemWrapperICS {
    ActionMenuItemWrapper(Context context, SupportMenuItem menuItem) {
        super(context, menuItem);
    }

    @Override
    public BaseActionProviderWrapper a(ActionProvider actionProvider) {
        return new ActionProviderWrapper(this, this.a, actionProvider);
    }
}
