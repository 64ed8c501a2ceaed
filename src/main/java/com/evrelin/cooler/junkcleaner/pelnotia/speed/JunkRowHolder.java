/*
 * Holds the icon, title and container views of one summary row, plus its owning card holder;
 * JunkSummaryViewHolder fills the fields.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JunkRowHolder
{

    final JunkSummaryViewHolder parent;

    ImageView iconView;
    TextView  titleView;
    View      rowView;

    public JunkRowHolder(JunkSummaryViewHolder parent)
    {
        this.parent = parent;
    }

}
