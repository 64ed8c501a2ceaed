/*
 * Row view holder shared by ApkCacheAdapter and JunkChildAdapter, keeping a row's child views, its
 * bound item, and the group and child positions that click handlers read back from view tags.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class JunkChildHolder {
    ImageView checkView;
    View contentView;
    int groupPos;
    ImageView icon;
    Object item;
    View indicatorView;
    ListView listView;
    TextView nameView;
    final ApkCacheAdapter owner;
    int childPos;
    TextView sizeView;

    public JunkChildHolder(ApkCacheAdapter apkCacheAdapter) {
        this.owner = apkCacheAdapter;
    }

    /**
     * The selected image wins over half-selected; hideIcon set to true, or a row with no check
     * view, leaves the current image unchanged.
     */
    public void updateCheckIcon(boolean selected, boolean halfSelected, boolean hideIcon) {
        if (this.checkView == null) {
            return;
        }
        if (!hideIcon) {
            this.checkView.setImageResource(selected ? R.drawable.main_clean_btn_selected : halfSelected ? R.drawable.main_clean_btn_half_selected : R.drawable.main_clean_btn_noselected);
        }
    }
}
