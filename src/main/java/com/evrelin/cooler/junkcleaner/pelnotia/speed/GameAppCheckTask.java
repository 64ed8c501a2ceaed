/*
 * Background check behind GameExitBoostNotification: execute loads the label of the notification's
 * package and notes whether that package is in ItemStore.listPrimaryPaths(); callback then reports
 * true only when a label was found and the package is not in that list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

class GameAppCheckTask extends Task {
    final GameExitBoostNotification notification;
    final Context context;
    final ResultCallback2 callback;
    boolean isExcluded = false;

    GameAppCheckTask(GameExitBoostNotification notification, Context context,
            ResultCallback2 cb) {
        this.notification = notification;
        this.context = context;
        callback = cb;
    }

    @Override
    public void execute() throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo;
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // leaves appLabel unset, and callback treats that as false.
        packageInfo = context.getPackageManager()
                .getPackageInfo(notification.packageName, 0);
        notification.appLabel = packageInfo.applicationInfo
                .loadLabel(context.getPackageManager()).toString();
        isExcluded = ItemStore.listPrimaryPaths().contains(notification.packageName);
    }

    @Override
    public void callback(Exception error) {
        // the app label could not be loaded
        if (TextUtils.isEmpty(notification.appLabel)) {
            callback.onResult(false);
            return;
        }
        if (!isExcluded) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }
}
