package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the app's list adapters give to RecyclerView.Adapter.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
