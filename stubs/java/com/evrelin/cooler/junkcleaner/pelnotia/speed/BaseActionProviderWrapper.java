// Stand-in for appcompat's MenuItemWrapperICS.ActionProviderWrapper, which is package-private in
// appcompat (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.view.ActionProvider;

/**
 * A support ActionProvider that hands its work to a platform ActionProvider.
 */
class BaseActionProviderWrapper extends ActionProvider {
    final android.view.ActionProvider innerProvider;

    BaseActionProviderWrapper(MenuItemWrapperICS parent, Context context, android.view.ActionProvider inner) {
        super(context);
        this.innerProvider = inner;
    }

    @Override
    public View onCreateActionView() {
        return innerProvider.onCreateActionView();
    }

    @Override
    public boolean onPerformDefaultAction() {
        return innerProvider.onPerformDefaultAction();
    }

    @Override
    public boolean hasSubMenu() {
        return innerProvider.hasSubMenu();
    }

    /**
     * This stub passes the SubMenu through unwrapped and ignores parent, unlike appcompat, which
     * wraps the SubMenu through the parent item.
     */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        innerProvider.onPrepareSubMenu(subMenu);
    }
}
