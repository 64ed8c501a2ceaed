/*
 * Per-row cache of a CacheItemAdapter row's child views, made once when the row is inflated and
 * stored in that row's tag; item is the entry the row currently shows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {
	ImageView checkView;
	ImageView icon;
	JunkFileInfo item;
	TextView nameView;
	final CacheItemAdapter owner;
	TextView sizeView;
	TextView extraView;
	
	View rowView;
	
	public ItemViewHolder(CacheItemAdapter owner) {
		this.owner = owner;
	}
}
