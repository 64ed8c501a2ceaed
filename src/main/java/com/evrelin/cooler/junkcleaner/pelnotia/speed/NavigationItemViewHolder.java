/*
 * Holds the views of a main navigation row. They are looked up once by id, so NavigationAdapter
 * can set the title, icon, badge visibility and click listener on each bind.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 显示单个常规项目
 */
public class NavigationItemViewHolder extends BaseHolder {
    final NavigationAdapter adapter;
    public TextView title;
    public View clickTarget;
    public ImageView icon;
    public View badge;
    public View indicator;

    public NavigationItemViewHolder(NavigationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // These ids are looked up in the item_navigation layout that NavigationAdapter inflates
        // for TYPE_MAIN rows.
        icon = (ImageView) view.findViewById(R.id.navigation_item_icon);
        title = (TextView) view.findViewById(R.id.navigation_item_text);
        badge = view.findViewById(R.id.navigation_item_badge);
        indicator = view.findViewById(R.id.navigation_item_indicator);
        clickTarget = view.findViewById(R.id.navigation_item);
    }
}
