/*
 * Handles confirmation of the quick menu's ConfirmDialog by showing a success toast and refreshing
 * the QuickNotificationMenuActivity views.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.widget.Toast;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

class DialogConfirmCallback implements ConfirmListener {
    final ShowDialogClickListener outer;

    DialogConfirmCallback(ShowDialogClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirmed() {
        Toast.makeText(outer.activity, outer.activity.getResources().getString(R.string.quick_clean_success), Toast.LENGTH_SHORT).show();
        // Goes through the activity held by the listener that created this callback.
        QuickNotificationMenuActivity.refreshViews(outer.activity);
    }
}
