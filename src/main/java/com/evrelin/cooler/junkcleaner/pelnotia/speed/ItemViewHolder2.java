/*
 * Holds one CleanItemAdapter row's child views and its bound item, so recycled rows skip repeated
 * findViewById lookups.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder2 {
   ImageView icon;
   TextView nameText;
   TextView sizeText;
   ImageView checkIcon;
   View rowView;
   TextView dateText;
   JunkFileInfo item;
   final CleanItemAdapter adapter;

   public ItemViewHolder2(CleanItemAdapter adapter) {
      this.adapter = adapter;
   }
}
