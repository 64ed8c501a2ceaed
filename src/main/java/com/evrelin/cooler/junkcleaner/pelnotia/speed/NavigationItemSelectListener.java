/*
 * Reacts to a navigation row tap by first calling the view's item click callback, if one is set,
 * and then scheduling a NavigationSelectTask that performs the item's action.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.navigation.NavigationView;

/**
 * 处理导航项的被点击事件
 */
public class NavigationItemSelectListener implements OnNavigationItemClickListener {
    final NavigationView view;

    public NavigationItemSelectListener(NavigationView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(int index, NavigationItem item) {
        // The callback runs before the task is scheduled, so it sees the tap first.
        if (NavigationView.getItemClickCallback(view) != null) {
            NavigationView.getItemClickCallback(view).onRefresh();
        }

        TaskScheduler.schedule(
                new NavigationSelectTask(this, item), 0L, 300L);
    }
}
