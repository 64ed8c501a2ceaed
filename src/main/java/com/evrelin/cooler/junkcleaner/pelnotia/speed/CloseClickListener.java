/*
 * Closes the screen by finishing the activity that owns the clicked view, so that view's context
 * must be an Activity for the cast to succeed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ScanningViewHolder holder;

    CloseClickListener(ScanningViewHolder scanningViewHolder)
    {
        holder = scanningViewHolder;
    }

    @Override
    public void onClick(View view)
    {
        ((Activity)view.getContext()).finish();
    }
}
