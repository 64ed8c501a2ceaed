/*
 * Holds the views of a version-style navigation row, looked up once by id for NavigationAdapter's
 * bind.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.TextView;

/**
 * 显示单个version项目
 */
public class NavigationVersionViewHolder extends BaseHolder {
    final NavigationAdapter adapter;
    public TextView title;
    public TextView versionText;
    public View chevron;
    public View redDot;
    public View topDivider;
    public View clickTarget;

    public NavigationVersionViewHolder(NavigationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.navigation_item_text);
        versionText = (TextView) view.findViewById(R.id.navigation_version_text);
        chevron = view.findViewById(R.id.navigation_action_chevron);
        // The red dot and top divider reuse the badge and indicator ids of the main row holder,
        // found here in the item_navigation_version layout.
        redDot = view.findViewById(R.id.navigation_item_badge);
        topDivider = view.findViewById(R.id.navigation_item_indicator);
        clickTarget = view.findViewById(R.id.navigation_item);
    }
}
