/*
 * Bridges a platform ActionProvider to the androidx ActionProvider API. View creation and
 * visibility queries are forwarded to innerProvider, and platform visibility changes come back
 * through this object to the stored androidx listener. The wrapper registers itself as the
 * platform listener only while an androidx listener is set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.ActionProvider.VisibilityListener;

class ActionProviderWrapper extends BaseActionProviderWrapper implements android.view.ActionProvider.VisibilityListener {
    final ActionMenuItemWrapper parentItem;
    /**
     * Listener that onActionProviderVisibilityChanged notifies; while it is null, platform changes
     * are dropped.
     */
    VisibilityListener visibilityListener;

    public ActionProviderWrapper(ActionMenuItemWrapper parent, Context context, ActionProvider inner) {
        super(parent, context, inner);
        this.parentItem = parent;
    }

    @Override
    public View onCreateActionView(MenuItem item) {
        return innerProvider.onCreateActionView(item);
    }

    @Override
    public boolean overridesItemVisibility() {
        return innerProvider.overridesItemVisibility();
    }

    @Override
    public boolean isVisible() {
        return innerProvider.isVisible();
    }

    @Override
    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;

        // Receive platform visibility callbacks only while a listener is set
        innerProvider.setVisibilityListener(listener != null ? this : null);
    }

    @Override
    public void onActionProviderVisibilityChanged(boolean isVisible) {
        // Once the listener has been cleared, a platform callback does nothing.
        if (visibilityListener != null) {
            visibilityListener.onActionProviderVisibilityChanged(isVisible);
        }
    }
}
