/*
 * Async callback that refreshes a NavigationView. The presenter refreshes first, then the adapter
 * is notified of changed data, and either step is skipped when its object is null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.navigation.NavigationView;

public class NavigationRefreshTask extends AsyncCallback {
    final NavigationView view;

    public NavigationRefreshTask(NavigationView view) {
        this.view = view;
    }


    @Override
    public void callback(Exception exception) {
        if (NavigationView.getPresenter(view) != null) {
            NavigationView.getPresenter(view).refresh();
        }
        if (NavigationView.getAdapter(view) != null) {
            NavigationView.getAdapter(view).notifyDataSetChanged();
        }
    }
}
