/*
 * register attaches a new instance to the application context, so the receiver lives with the
 * process rather than with any activity. onReceive reads the package name from the intent's data
 * URI and starts two checks. Each check reports through a callback whether it is due, and only a
 * due check goes on to checkAndShow. Each call to register adds another instance, so calling it
 * twice makes every install handled twice.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.ApkInstallBoostNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppCloudConfigs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.NewApkInstallNotification;

/**
 * Hears that an app was installed (not updated) and runs the two install notifications: the
 * offer to delete the app's APK file left on storage, and the memory boost after an install.
 * Registered at run time by {@link #register}, as apps may no longer receive this broadcast
 * through the manifest.
 */
public class PackageAddedReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a data URI, and a filter with no data scheme would match none
        // of them.
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(new PackageAddedReceiver(), filter);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Updates of an installed app carry EXTRA_REPLACING = true and are skipped, as are
        // broadcasts with no data.
        if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        // A URI of "package:com.example.app" gives "com.example.app".
        String packageName = intent.getData().getSchemeSpecificPart();
        final NewApkInstallNotification apkClean = new NewApkInstallNotification(packageName);
        apkClean.startCheck(context, due -> {
            if (due) {
                apkClean.checkAndShow(context);
            }
        });
        // The boost check starts right after the APK check is started and does not depend on its
        // outcome.
        final ApkInstallBoostNotification boost =
                new ApkInstallBoostNotification(AppCloudConfigs.getGameInstallBoostShowType());
        boost.show(context, due -> {
            if (due) {
                boost.checkAndShow(context);
            }
        });
    }
}
