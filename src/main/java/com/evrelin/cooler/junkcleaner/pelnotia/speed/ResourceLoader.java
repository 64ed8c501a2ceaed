/*
 * Two static helpers that keep no state: one looks up an id in this app's resources, the other
 * builds a Resources object for an APK file.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Finds resources by name in this app, and opens the resources of an APK file that is not
 * installed.
 */
public class ResourceLoader {

    /** The id of resource name of the given type ("raw", "string", ...), or 0. */
    public static int getResourceId(Context context, String type, String name) {
        // The lookup is by name at runtime. Example: type "raw" and name "x" gives the same id as
        // R.raw.x.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The APK's own resources, or null when the file can't be read as a package. */
    public static Resources loadResources(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        // Parses the archive with flags 0; a null result means the file is not a readable package.
        PackageInfo info = packageManager.getPackageArchiveInfo(apkPath, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = info.applicationInfo;
        // The resources are read from sourceDir and publicSourceDir, so both must point at the APK
        // file.
        applicationInfo.sourceDir = apkPath;
        applicationInfo.publicSourceDir = apkPath;
        try {
            return packageManager.getResourcesForApplication(applicationInfo);
        } catch (Exception e) {
            return null;
        }
    }
}
