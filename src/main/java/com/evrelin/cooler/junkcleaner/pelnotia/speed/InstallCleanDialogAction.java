/*
 * Dialog action for NewApkInstallNotification: it shows a promotion dialog on the hosting
 * NotificationDialogActivity with keep and clean-now labels and two keys, then records the click
 * whether or not the dialog was shown.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.NotificationDialogActivity;

class InstallCleanDialogAction implements OnDialogActionListener {
    final NewApkInstallNotification notification;
    final Activity activity;

    InstallCleanDialogAction(NewApkInstallNotification notification, Activity activity) {
        this.notification = notification;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The activity must be a NotificationDialogActivity or this cast throws
        // ClassCastException; a null activity passes the cast and skips the dialog.
        NotificationDialogActivity dialogActivity = (NotificationDialogActivity) this.activity;

        if (dialogActivity != null) {
            dialogActivity.showPromotionDialog(this.activity.getString(R.string.dialog_keep),
                    this.activity.getString(R.string.clean_now), "",
                    "clean_fm_cleanit_install_clean_apk",
                    "install_clean_result_page_1738");
        }

        NotificationStats.recordClick(this.activity, this.notification);
    }
}
