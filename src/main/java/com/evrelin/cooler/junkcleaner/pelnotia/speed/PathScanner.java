/*
 * Builds the list of folders to clean for one app and one kind of data.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Gives the storage-relative folders where an app keeps data of a kind; kind 2 is cache, which
 * apps keep in their own folder under Android/data.
 */
public class PathScanner {

    /**
     * Only kind 2 with a non-null package yields a path. Any other kind, or a null package,
     * returns an empty list, never null. Example: package com.a gives "Android/data/com.a/cache".
     */
    public ArrayList<CleanPathInfo> scanPaths(Context context, String packageName, int kind) {
        ArrayList<CleanPathInfo> paths = new ArrayList<>();
        if (kind == 2 && packageName != null) {
            CleanPathInfo info = new CleanPathInfo();
            info.setPackageName(packageName);
            info.setPathName("Android/data/" + packageName + "/cache");
            paths.add(info);
        }
        return paths;
    }
}
