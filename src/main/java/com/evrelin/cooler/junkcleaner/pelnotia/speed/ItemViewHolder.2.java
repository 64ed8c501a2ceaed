package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds the views and binding state of one row. Click listeners read it back from the view tags.
 */
public class ItemViewHolder
{
    ImageView icon;

    TextView title;

    TextView size;

    View moreView;

    ImageView checkView;

    View container;

    Object data;

    ListView childList;

    int groupIndex;

    int childIndex;

    final ScanResultExpandAdapter adapter;

    /**
     * Fields are assigned after construction by whoever inflates the row.
     */
    public ItemViewHolder(ScanResultExpandAdapter adapter)
    {
        this.adapter = adapter;
    }

    // locked: leave the current check image untouched
    public void setCheckState(boolean checked, boolean partial, boolean locked)
    {
        // Rows without a check view ignore state changes.
        if(checkView == null)
            return;
        if(!locked)
        {
            int i;
            // checked takes priority over partial.
            if (checked) {
                i = 0x7f070138;
            } else {
                if (partial == true) {
                    i =0x7f07013a;
                } else {
                    i =0x7f07013d;
                }
            }

            checkView.setImageResource(i);

        }
    }
}
