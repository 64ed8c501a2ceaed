/*
 * Holds one ignore-list row as immutable fields that CleanRecordDao writes and reads back; the
 * path serves as the record's key and its file path, and an APK record also uses it as the source
 * of its icon.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A junk entry the user chose to keep (ignore list): the owning package, the shown name, the
 * path (storage-relative for residual and cache folders, absolute for APK files) and the kind
 * ("apkfile", "newremanent", "cache_sd"). The path is the key.
 */
public class CleanRecord {
    private final String packageName;
    private final String appName;
    private final String path;
    private final String type;

    public CleanRecord(String packageName, String appName, String path, String type) {
        this.packageName = packageName;
        this.appName = appName;
        this.path = path;
        this.type = type;
    }

    public String getKey() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public String getFilePath() {
        return path;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The icon of an APK record comes from the file itself.
     */
    public String getIconPath() {
        // Only the exact type "apkfile" gives an icon path; residual and cache records give null,
        // and so does a null type, because equals is called on the literal.
        return "apkfile".equals(type) ? path : null;
    }

    public String getType() {
        return type;
    }
}
