/*
 * Static helpers over PackageManager and the uninstall intent that hold no state; both alias
 * methods only call isInstalled.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Asks the package manager whether an app is installed, and starts the system uninstall of one.
 */
public class PackageUtils {

    /**
     * Looks the package up with flags 0. NameNotFoundException is the only case turned into false;
     * any other exception reaches the caller.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the system's uninstall prompt for the app. */
    public static void uninstall(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // NEW_TASK lets callers pass an application context as well as an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAppInstalled(Context context, String packageName) { return isInstalled(context, packageName); }

    public static boolean isPackageInstalled(Context context, String packageName) { return isInstalled(context, packageName); }
}
