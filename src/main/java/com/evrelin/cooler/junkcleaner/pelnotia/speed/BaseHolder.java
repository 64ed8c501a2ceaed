/*
 * A plain subclass, so every row adapter can share one holder type; itemView is passed on
 * unchanged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the app's list rows give to RecyclerView.ViewHolder.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
