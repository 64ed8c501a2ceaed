/*
 * Turns PackageManager's installed-package list into a list of package names.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the packages installed on the device.
 */
public class InstalledPackageUtils {

    /**
     * The names of the installed packages, queried with the given PackageManager flags.
     */
    public static List<String> getInstalledPackages(Context context, int flags) {
        List<String> names = new ArrayList<>();
        // The flags go straight to PackageManager; the names keep its order, and an empty result
        // gives an empty list.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(flags)) {
            names.add(info.packageName);
        }
        return names;
    }
}
