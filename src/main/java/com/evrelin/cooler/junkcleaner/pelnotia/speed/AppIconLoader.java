/*
 * Gets the app icon from PackageManager and converts it with BitmapUtils.toBitmap.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

/**
 * Loads an installed app's launcher icon as a bitmap.
 */
public class AppIconLoader {

    public static Bitmap loadIcon(Context context, String packageName) throws IconLoadException {
        try {
            return BitmapUtils.toBitmap(context.getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled or unknown package becomes a checked IconLoadException that carries
            // the package name and the original cause.
            throw new IconLoadException("no app " + packageName, e);
        }
    }
}
