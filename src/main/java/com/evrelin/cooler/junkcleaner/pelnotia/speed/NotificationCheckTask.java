/*
 * Decides how a NotificationItem is presented. execute stores the ShowChecker result in
 * checkPassed, and callback reads it together with the item's flags, so execute has to run first;
 * the callback then starts the dialog activity or posts a notification.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.Intent;

class NotificationCheckTask extends BackgroundTask {
    final NotificationItem item;
    final Context context;

    boolean checkPassed = false;

    NotificationCheckTask(NotificationItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void execute() {
        checkPassed = ShowChecker.canShowDialog(context);
    }

    @Override
    public void callback(Exception e) {
        boolean showInDialog;
        // Dialog route when displayType is 1 or the item asks to show directly, and it still needs
        // forceShow or a passed check. Example: displayType 0 and not direct always gives a
        // notification, whatever the check says.
        showInDialog = item.displayType == 1;
        showInDialog = item.shouldShowDirectly() || showInDialog;

        boolean canShow = item.forceShow || checkPassed;
        boolean show = showInDialog && canShow;

        if (show) {
            Intent intent = item.createDialogIntent(context);
            // A null dialog intent ends here without falling back to a notification.
            if (intent == null) {
                return;
            }

            context.startActivity(intent);
            ShowTracker.trackDialogShown(context, item);
        } else {
            NotificationHelper.showItemNotification(context, item);
        }
    }
}
