/*
 * Holds a group row's title and checkbox views, plus the group and position last bound to it;
 * getGroupView refreshes both on every bind.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GroupViewHolder {

    final JunkExpandableAdapter owner;
    ItemGroup group;

    int groupIndex;

    TextView titleText;
    ImageView arrowImage;

    protected GroupViewHolder(JunkExpandableAdapter owner) {
        this.owner = owner;
    }

    public void bindViews(View view) {
        titleText = (TextView) view.findViewById(2131231196);
        arrowImage = (ImageView) view.findViewById(R.id.arrow);
    }
}
