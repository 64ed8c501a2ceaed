/*
 * Shows a ConfirmDialog when the view is clicked. Confirming it runs DialogConfirmCallback, which
 * reaches the activity through this listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickNotificationMenuActivity;

public class ShowDialogClickListener implements View.OnClickListener {
    final QuickNotificationMenuActivity activity;

    public ShowDialogClickListener(QuickNotificationMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setListener(new DialogConfirmCallback(this));
        // The activity's simple class name serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), QuickNotificationMenuActivity.class.getSimpleName());
    }
}
