/*
 * Performs a selected item's action with the view's context. It then notifies the adapter so rows
 * rebind and re-read the CleanPrefs flags behind the badge and red dot.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.navigation.NavigationView;

class NavigationSelectTask extends AsyncCallback {
    final NavigationItemSelectListener listener;
    final NavigationItem item;

    NavigationSelectTask(NavigationItemSelectListener adapter, NavigationItem item) {
        this.listener = adapter;
        this.item = item;
    }

    @Override
    public void callback(Exception exception) {
        NavigationActions.handleNavigation(NavigationView.getContext(listener.view), item);
        if (NavigationView.getAdapter(listener.view) != null) {
            NavigationView.getAdapter(listener.view).notifyDataSetChanged();
        }
    }
}
