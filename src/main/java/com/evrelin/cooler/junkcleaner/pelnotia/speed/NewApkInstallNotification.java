/*
 * Reminder for an installed package whose APK file, with the same package name and versionCode,
 * still sits in external media. It always takes the dialog route, since displayType is 1 and
 * shouldShowDirectly is true. buildIntent returns null, so if the notification fallback in
 * NotificationHelper is reached it only reports notification_no_type. hasInstallableApk records
 * the matching file in apkPath, which createFragment passes on to the InstallCleanFragment. The
 * check must therefore run before the fragment is built, or the path argument stays null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

public class NewApkInstallNotification extends NotificationItem {
    private String packageName;
    /**
     * Null until hasInstallableApk finds a matching archive, then the path of the first match.
     */
    private String apkPath;


    public NewApkInstallNotification(String pkgName) {
        super(1);
        this.packageName = pkgName;
    }

    /**
     * Records the start with ShowTracker before handing the work, with this item and the callback,
     * to NotificationCheckTask2.
     */
    public void startCheck(final Context context, final ResultCallback2 callback) {
        ShowTracker.trackCheckStarted(context, this);
        TaskScheduler.execute(new NotificationCheckTask2(this, context, callback));
    }

    @Override
    public NotificationFragment createFragment(Activity context) {
        InstallCleanFragment fragment = new InstallCleanFragment();
        fragment.setAction(new InstallCleanDialogAction(this, context));
        PackageManager mPackageManager = null;
        // Any exception here, for example the package no longer being installed, makes the method
        // return null instead of a fragment.
        try {
            mPackageManager = context.getPackageManager();
            PackageInfo info = mPackageManager.getPackageInfo(packageName, 0);
            String appName = info.applicationInfo.loadLabel(mPackageManager).toString();
            // Icons are often not bitmaps (adaptive icons), so the loader draws any icon into one.
            Bitmap icon = AppIconLoader.loadIcon(context, packageName);
            // Arguments read by the fragment under the keys pkgName, path, name and icon; path is
            // null unless hasInstallableApk has matched earlier.
            Bundle bundle = new Bundle();
            bundle.putString("pkgName", packageName);
            bundle.putString("path", apkPath);
            bundle.putString("name", appName);
            bundle.putParcelable("icon", icon);
            fragment.setArguments(bundle);
        } catch (Exception e) {
            return null;
        }
        return fragment;
    }

    @Override
    protected Intent buildIntent(Context context) {
        return null;
    }


    /**
     * True if the feature is on, the resume time has passed, and some non-empty APK file in
     * external media has the installed package's name and versionCode. Throws if the package is not
     * installed.
     */
    final boolean hasInstallableApk(Context context) throws PackageManager.NameNotFoundException {

        if (!NotificationPrefs.isInstallCleanEnabled(context)) {
            return false;
        }
        if (System.currentTimeMillis() <= CleanPrefs.getInstallCleanResumeTime()) {
            return false;
        }
        // Read outside the try block, so a package that is not installed throws
        // NameNotFoundException to the caller rather than returning false.
        int newestInstallVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        PackageManager manager = context.getPackageManager();
        Cursor cursor = null;
        try {
            // MediaStore query over external files whose _data path ends in .apk or .APK; only the
            // _data column is read from each row.
            cursor = context.getContentResolver().query(Uri.parse("content://media/external/file"), null,
                    "( _data  like ? or  _data  like ?)", new String[]{"%.apk", "%.APK"}, null);

            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                Log.e("tag", "queryApp cursor.getString " + path);
                File file = new File(path);
                // 文件大小不为0 & 文件存在 & 是普通文件
                if (file.length() != 0 && file.exists() && file.isFile()) {
                    // Parsing the archive is the costly step, so it runs only after the cheap file
                    // checks; the first archive with the same package name and versionCode wins
                    // and ends the scan.
                    PackageInfo info = manager.getPackageArchiveInfo(path, 0);
                    if (info != null && packageName.equals(info.packageName)
                            && info.versionCode == newestInstallVersion) {
                        apkPath = path;
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // query failed: treated as no matching apk
        } finally {
            // Runs on every exit, including the early return true inside the loop.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;

    }

    @Override
    public String getTypeKey() {
        // Also sent as the type extra of click broadcasts and in analytics reports.
        return "notification_new_apk_install_clean";
    }

    @Override
    protected boolean shouldShowDirectly() {
        return true;
    }
}
