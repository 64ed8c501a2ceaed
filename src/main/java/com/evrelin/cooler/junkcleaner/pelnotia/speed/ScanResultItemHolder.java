/*
 * Per-row view holder for ScanResultExpandAdapter rows: it keeps the row's views, its bound data
 * and its positions, and bindState sets the check image from the row's state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds the views and binding state of one row. Click listeners read it back from the view tags.
 */
public class ScanResultItemHolder
{
    ImageView icon;

    TextView title;

    TextView sizeText;

    View memoryView;

    ImageView actionView;

    View clickView;

    Object data;

    ListView subList;

    int groupPosition;

    int childPosition;

    final ScanResultExpandAdapter adapter;

    /**
     * Fields are assigned after construction by whoever inflates the row.
     */
    public ScanResultItemHolder(ScanResultExpandAdapter adapter)
    {
        this.adapter = adapter;
    }

    // locked: leave the current check image untouched
    public void bindState(boolean checked, boolean partial, boolean locked)
    {
        // Rows without a check view ignore state changes.
        if(actionView == null)
            return;
        // When not locked, picks one of three image resources: checked wins over partial, and
        // neither flag gives the third.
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

            actionView.setImageResource(i);

        }
    }
}
