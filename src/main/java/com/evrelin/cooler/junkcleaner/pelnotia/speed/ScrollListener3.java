package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the feed lists give to RecyclerView.OnScrollListener.
 */
public abstract class ScrollListener3 extends RecyclerView.OnScrollListener {
}
