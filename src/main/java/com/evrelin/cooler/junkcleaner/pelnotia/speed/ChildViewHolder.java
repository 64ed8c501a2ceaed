/*
 * Holds the views and current item of one child row in the junk list, and serves as an icon-load
 * target. bindViews looks up the row's widgets once after inflation. The item and index fields are
 * filled in from outside and read by click listeners through the view tag. The IconLoadTarget
 * methods hand the icon view and fixed values to the icon loader.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ChildViewHolder implements IconLoadTarget {

    final JunkExpandableAdapter owner;
    JunkItem2 item;

    int childIndex;
    int state;

    TextView countText;
    ImageView checkImage;
    TextView titleText;
    TextView summaryText;
    TextView sizeText;
    ImageView iconImage;
    View rowView;

    protected ChildViewHolder(JunkExpandableAdapter owner) {
        this.owner = owner;
    }

    public void bindViews(View view) {
        titleText = (TextView) view.findViewById(R.id.title);
        summaryText = (TextView) view.findViewById(R.id.summary);
        rowView = view.findViewById(R.id.details_row);
        sizeText = (TextView) view.findViewById(R.id.size_text);
        countText = (TextView) view.findViewById(R.id.detail_count_text);
        iconImage = (ImageView) view.findViewById(R.id.icon);
        checkImage = (ImageView) view.findViewById(R.id.checkbox);
    }

    @Override
    public ImageView getIcon() {
        return iconImage;
    }

    /**
     * Reports the state field, not childIndex, as the position the icon loader sees.
     */
    @Override
    public int getPosition() {
        return state;
    }

    /**
     * Always visible, so the loader never treats the row as hidden.
     */
    @Override
    public int getVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getExtra() {
        return View.VISIBLE;
    }
}
