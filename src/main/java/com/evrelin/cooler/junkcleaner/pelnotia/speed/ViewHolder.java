/*
 * Caches one junk-list row's text and icon views plus its current position. JunkItemAdapter keeps
 * it as the row's view tag, so rebinding and checkmark refreshes avoid repeated view lookups.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final JunkItemAdapter adapter;
     TextView dateText;
     ImageView iconView;
    int position;
     TextView sizeText;
     TextView titleText;

    ViewHolder(JunkItemAdapter junkItemAdapter) {
        this.adapter = junkItemAdapter;
    }
}
