/*
 * Adds nothing to SummaryViewHolder: the constructor and createView pass straight through, so
 * thumb cards use the summary card's layout and binding.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The "thumb" text cards (share, clone, lock-down): icon, title, message and button, as the
 * summary card shows them.
 */
public class ThumbViewHolder extends SummaryViewHolder {

    public ThumbViewHolder(View itemView) {
        super(itemView);
    }

    public static View createView(ViewGroup parent) {
        return SummaryViewHolder.createView(parent);
    }
}
