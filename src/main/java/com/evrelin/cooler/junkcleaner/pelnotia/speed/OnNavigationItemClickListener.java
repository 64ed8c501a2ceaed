/*
 * Receives a tapped row's position and NavigationItem from NavigationAdapter's row listeners.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * 导航项被点击时的回调
 */
public interface OnNavigationItemClickListener {
    void onItemClick(int index, NavigationItem item);
}
