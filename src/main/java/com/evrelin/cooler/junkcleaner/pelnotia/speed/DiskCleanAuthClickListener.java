/*
 * Opens the auth prompt when clicked, handing it the disk-clean activity's own auth callback so
 * that the prompt's result returns to that activity.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanAuthClickListener implements View.OnClickListener {
    final DiskCleanActivity activity;

    public DiskCleanAuthClickListener(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AuthPrompt.showAuthPrompt(this.activity, DiskCleanActivity.getAuthCallback(this.activity), 2);
    }
}
