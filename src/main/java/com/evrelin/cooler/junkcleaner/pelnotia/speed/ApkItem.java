/*
 * Reads the APK archive at a file path through PackageManager and turns it into a list item
 * carrying package name, version, install status, display name and size. The constructor runs
 * refresh, which first sets the status and then resolves the label, because resolveLabel reads
 * that status. The status compares the archive's versionCode with an installed package of the same
 * name. updateStatus recomputes only the status for a changed install state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.File;

public class ApkItem extends BaseItem {
    /**
     * DAMAGED when the archive can't be parsed; otherwise the result of queryStatus.
     */
    private ApkStatus apkStatus;
    private String packageName = null;
    private String versionName = null;
    private int versionCode = 0;
    private Context context;

    public ApkItem(Context context, String path) {
        super("", path, "application/vnd.android.package-archive", 0L);
        this.context = context;
        // refresh needs context, so it must run after the field is set.
        refresh();
    }

    @Override
    public void refresh() {
        final PackageManager pm = context.getPackageManager();
        final PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        // A null PackageInfo means the archive couldn't be read; the package and version fields
        // then keep their defaults (null, null, 0).
        if (info == null) {
            apkStatus = ApkStatus.APK_STATUS_DAMAGED;
        } else {
            this.packageName = info.packageName;
            this.versionName = info.versionName;
            this.versionCode = info.versionCode;

            // Set before the label is resolved below, since resolveLabel branches on apkStatus.
            apkStatus = queryStatus(pm, info.packageName, info.versionCode);
        }

        // Set Name
        this.name = resolveLabel(context, path, info).toString();

        // Set Size
        this.size = (new File(path)).length();
    }

    public ApkStatus getApkStatus() {
        return apkStatus;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Re-reads the archive but leaves name, size and the package and version fields as they were.
     */
    public void updateStatus(PackageManager pm) {
        final PackageInfo info = pm.getPackageArchiveInfo(getPath(), 0);
        if (info == null) {
            apkStatus = ApkStatus.APK_STATUS_DAMAGED;
        } else
            apkStatus = queryStatus(pm, info.packageName, info.versionCode);
    }

    /**
     * Compares the installed versionCode with the archive's: installed 5 and archive 3 gives
     * OLD_VERSION; installed 3 and archive 5 gives NEW_VERSION; equal gives INSTALLED; a package
     * that isn't installed gives UNINSTALLED.
     */
    private ApkStatus queryStatus(PackageManager pm, String packageName, int versionCode) {
        ApkStatus status;
        try {
            final PackageInfo localPkg = pm.getPackageInfo(packageName, 0);
            if (localPkg.versionCode == versionCode) {
                status = ApkStatus.APK_STATUS_INSTALLED;
            } else if (localPkg.versionCode > versionCode) {
                status = ApkStatus.APK_STATUS_OLD_VERSION;
            } else
                status = ApkStatus.APK_STATUS_NEW_VERSION;
        } catch (PackageManager.NameNotFoundException e) {
            status = ApkStatus.APK_STATUS_UNINSTALLED;
        }
        return status;
    }

    /*
     * If ApkType is DAMAGED or UNINSTALLED, we will not be able to obtain App
     * name using PackageManager. Thus, we have to obtain App name manually.
     */
    private CharSequence resolveLabel(Context context, String path, PackageInfo info) {
        // For INSTALLED, OLD_VERSION or NEW_VERSION the installed app's label is used; if that
        // lookup fails, the code falls through to the archive-based paths below.
        if (apkStatus != ApkStatus.APK_STATUS_UNINSTALLED
                && apkStatus != ApkStatus.APK_STATUS_DAMAGED) {
            try {
                return context.getPackageManager().getApplicationInfo(getPackageName(), 0)
                        .loadLabel(context.getPackageManager());
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // With unreadable archive data, "/sdcard/Foo.apk" yields "Foo"; names of four characters
        // or fewer, or without the extension, are returned whole.
        if (info == null) {
            String[] array = path.split("\\/");
            int len = array.length;
            if (len >= 1) {
                String fs = array[len - 1];
                final int subLen = fs.length();
                if (subLen > 4 && (fs.endsWith(".apk") || fs.endsWith(".APK"))) {
                    return fs.subSequence(0, subLen - 4);
                }
            }
            // The last path segment, unchanged, when the name is too short or lacks the extension.
            return new File(path).getName();
        }

        // Only reached when info is not null.
        return getResourceLabel(context, path, info);
    }

    private CharSequence getResourceLabel(Context context, String path,
                                          PackageInfo info) {
        // Resources for the archive at path, used only when the manifest names a label resource.
        Resources resources = ResourceLoader.loadResources(context, path);

        final ApplicationInfo ai = info.applicationInfo;
        final int labelRes = info.applicationInfo.labelRes;

        CharSequence label;

        // A labelRes of 0 means no label resource id, so PackageManager supplies the application
        // label instead.
        if (labelRes == 0) {
            if (ai != null) {
                label = context.getPackageManager().getApplicationLabel(ai);
            } else {
                label = null;
            }
        } else {
            // Any failure reading the resource leaves label null, which sends it to the fallbacks
            // below.
            try {
                label = resources.getText(labelRes);
            } catch (Exception ignored) {
                label = null;
            }
        }

        // Falls back to the ApplicationInfo class name when no label text is found, then to the
        // file name.
        final CharSequence result = label == null && ai != null ? ai.name : label;
        return result != null ? result : new File(path).getName();
    }
}
