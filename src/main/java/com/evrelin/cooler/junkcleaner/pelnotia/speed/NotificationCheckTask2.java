/*
 * Background check behind NewApkInstallNotification: execute stores hasInstallableApk(context) in
 * result, and callback passes it on when a callback was given.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;

class NotificationCheckTask2 extends Task {
    final NewApkInstallNotification notification;
    final Context context;
    final ResultCallback2 callback;
    /**
     * Starts false and is overwritten only by a completed hasInstallableApk call.
     */
    boolean result = false;

    NotificationCheckTask2(NewApkInstallNotification newApkInstallNotification, Context context,
            ResultCallback2 cb) {
        notification = newApkInstallNotification;
        this.context = context;
        callback = cb;
    }

    @Override
    public void execute() throws PackageManager.NameNotFoundException {
        this.result = notification.hasInstallableApk(context);
    }

    @Override
    public void callback(Exception error) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
