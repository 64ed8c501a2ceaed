/*
 * Keeps one shared record of APK paths and APK items found during a scan, so the same file is not
 * recorded twice. Paths are stored in lower case, and both lists are checked without regard to
 * case before anything is added. Each new entry is also written to ApkDatabase unless the
 * preference "clean_sdk_apk_db_status" holds 3. A failed item write sets that preference to 2.
 * clear() empties the database and both lists, while clearLists() empties only the lists.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApkFileManager {

    /**
     * Created by the first getInstance call and kept for the process, so the Context passed on
     * later calls is ignored.
     */
    private static ApkFileManager instance;
    private List<ApkItem> apkInfos = new ArrayList<>();
    private List<String> apkPaths = new ArrayList<>();
    private Context context;

    private ApkFileManager(Context context) {
        this.context = context;
    }

    public static synchronized ApkFileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApkFileManager(context);
        }
        return instance;
    }

    /**
     * The path is lowered with the default locale before the duplicate check, so "/A.apk" and
     * "/a.apk" count as one entry. A duplicate returns before any database write, and insert
     * failures are ignored.
     */
    public void addPath(String path, List<String> list) {
        String lowerCase = path.toLowerCase(Locale.getDefault());
        if (!hasPath(lowerCase)) {
            this.apkPaths.add(lowerCase);
        } else {
            return;
        }
        // The preference defaults to 1 when unset, and only the value 3 skips the database write.
        if (CleanPrefs2.getInt(context, "clean_sdk_apk_db_status", 1) != 3) {
            try {
                ApkDatabase.getInstance(context).insert(lowerCase);
            } catch (Exception unused) {
            }
        }
    }
    /**
     * Returns true only when the path is new to this manager and is absent from list, which acts
     * as an exclusion list. The list check is case-sensitive, unlike hasApkInfo.
     */
    public boolean addApkInfo(ApkItem apkInfo, List<String> list) {
        boolean added = false;
        String path = apkInfo.getPath();
        try {
            if (!hasApkInfo(path)) {
                if (list.contains(path)) {
                    return false;
                }
                added = this.apkInfos.add(apkInfo);
                if (CleanPrefs2.getInt(context, "clean_sdk_apk_db_status", 1) != 3) {
                    try {
                        // The item is already in apkInfos by this point, so a database result of 0
                        // or an exception only sets the status to 2 and leaves added unchanged.
                        if (ApkDatabase.getInstance(context).insert(apkInfo.getPath()) == 0) {
                            CleanPrefs2.putInt(context, "clean_sdk_apk_db_status", 2);
                        }
                    } catch (Exception unused) {
                        CleanPrefs2.putInt(context, "clean_sdk_apk_db_status", 2);
                    }
                }
            }
            return added;
        } catch (Exception exception) {
            // The return value is whatever added held when the exception was thrown, so an item
            // may be in the list even though the call reports it as not added.
            Logger.error("cleansdk_scanner", exception.getMessage(), exception);
            return added;
        }
    }
    /**
     * Unlike clearLists, this also wipes the stored paths in ApkDatabase.
     */
    public void clear() {
        ApkDatabase.getInstance(context).clear();
        clearLists();
    }
    public void clearLists() {
        if (apkInfos != null) {
            Logger.info("ApkFileManager", "mApkInfos.clear()");
            apkInfos.clear();
        }
        if (apkPaths != null) {
            Logger.info("ApkFileManager", "mApkPathList.clear()");
            apkPaths.clear();
        }
    }
    /**
     * Both sides are lowered with the default locale, so "/X.APK" matches a stored "/x.apk". A
     * null or empty list gives false.
     */
    public boolean hasApkInfo(String path) {
        List<ApkItem> list = this.apkInfos;
        if (list != null) {
            if (list.size() != 0) {
                for (ApkItem apkInfo : this.apkInfos) {
                    Locale locale = Locale.getDefault();
                    if (apkInfo.getPath().toLowerCase(locale).equals(path.toLowerCase(locale))) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
    /**
     * The match is exact and case-sensitive, and only the first match is removed. The method
     * returns right after remove, so the loop never continues over the changed list.
     */
    public void removeApkInfo(String path) {
        List<ApkItem> list = this.apkInfos;
        if (list != null) {
            for (ApkItem apkInfo : list) {
                if (path.equals(apkInfo.getPath())) {
                    this.apkInfos.remove(apkInfo);
                    return;
                }
            }
        }
    }
    /**
     * Every item whose package name equals the given item's file path has its status refreshed.
     * TextUtils.equals treats two nulls as equal.
     */
    public void refreshApkInfo(CleanItem junkChild) {
        if (apkInfos == null) {
            return;
        }
        if (apkInfos.size() < 1) {
            return;
        }
        String filePath = junkChild.getFilePath();
        PackageManager packageManager = context.getPackageManager();
        for (ApkItem next : apkInfos) {
            if (TextUtils.equals(next.getPackageName(), filePath)) {
                next.updateStatus(packageManager);
            }
        }
    }
    /**
     * This is the case-insensitive lookup that addPath uses to reject duplicates.
     */
    private boolean hasPath(String path) {
        List<String> list = this.apkPaths;
        if (list != null) {
            if (list.size() != 0) {
                for (String existing : this.apkPaths) {
                    Locale locale = Locale.getDefault();
                    if (TextUtils.equals(path.toLowerCase(locale), existing.toLowerCase(locale))) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
