/*
 * Holds the icon, name and badge views of one app slot in an AppManageViewHolder card, with that
 * card as owner.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AppItemHolder {
    ImageView iconView;
    TextView nameView;
    View badgeView;

    final AppManageViewHolder owner;

    public AppItemHolder(AppManageViewHolder owner) {
        this.owner = owner;
    }
}
