/*
 * Rebuilds the junk databases from storage in one pass per volume. index holds a class-wide lock
 * and empties the cache, junk-file and remnant tables inside transactions on both databases. For
 * each volume it first records the ad folders the rules name, then walks the tree. The walk sends
 * app folders under Android/data, obb and media to indexAppFolder, which either records a residual
 * folder or the app's cache and walks on. The current volume root sits in a field that isAppRoot
 * and indexAdFolders read, so they only hold during that volume's pass.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The clean SDK's storage walk: walks every mounted storage volume and records what it finds in
 * the junk databases the scanners read. Database 0 gets the cache folder of each installed app
 * under Android/data; database 1 gets the folders under Android/data, obb and media of apps no
 * longer installed (residual, type 0), the folders the ad-folder rules name (type 1, key
 * "ffffffff"), files in .thumbnails folders (13), .log files (11), empty folders (10) and other
 * files of 10 MB or more (7). APK files are left to the APK scanner.
 */
public class JunkIndexer extends CleanStep {
    /** Files of this size or more are big files. */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;
    /** What an empty folder takes on disk where its length reads 0. */
    private static final long EMPTY_FOLDER_SIZE = 4096;
    /**
     * Folders deeper than this are not entered, though the files of a folder at this depth are
     * still recorded.
     */
    private static final int MAX_DEPTH = 12;
    /**
     * Created once and shared by all instances, under the class lock.
     */
    private static CleanBlacklistProvider adFolderRules;

    private final Context context;
    private File volumeRoot;
    /** The ad folders the last walk found; the walk and the APK finder leave them to the ad group. */
    static final Set<File> adFolders = Collections.synchronizedSet(new HashSet<File>());
    /**
     * Both databases are open only while index runs.
     */
    private SQLiteDatabase cacheDb;
    private SQLiteDatabase junkDb;

    public JunkIndexer(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        index();
    }

    /**
     * Replaces the content of both databases with what storage holds now.
     */
    public void index() {
        // The class lock keeps two indexers, and the shared adFolders set, from interleaving.
        synchronized (JunkIndexer.class) {
            CacheDbManager manager = CacheDbManager.getInstance(context);
            cacheDb = manager.open(0);
            junkDb = manager.open(1);
            adFolders.clear();
            // If anything throws before both are marked successful, endTransaction rolls back,
            // leaving the old rows instead of a half-built index.
            cacheDb.beginTransaction();
            junkDb.beginTransaction();
            try {
                cacheDb.delete("cache_file", null, null);
                junkDb.delete("junk_file", null, null);
                junkDb.delete("remnant", null, null);
                for (StorageVolume volume : AppsRepository.getVolumes(context)) {
                    volumeRoot = new File(volume.path);
                    if (volumeRoot.isDirectory()) {
                        // Ad folders go first, so the walk finds them in adFolders and skips them.
                        indexAdFolders();
                        walk(volumeRoot, 0);
                    }
                }
                cacheDb.setTransactionSuccessful();
                junkDb.setTransactionSuccessful();
            } finally {
                cacheDb.endTransaction();
                junkDb.endTransaction();
                manager.close(0);
                manager.close(1);
            }
        }
    }

    private void walk(File dir, int depth) {
        File[] entries = dir.listFiles();
        if (entries == null) {
            return;
        }
        if (entries.length == 0) {
            // An empty volume root is not listed; any deeper empty folder becomes type 10.
            if (depth > 0) {
                addJunkFile(10, dir, emptyFolderSize(dir));
            }
            return;
        }
        boolean appRoot = isAppRoot(dir);
        boolean thumbnails = dir.getName().equalsIgnoreCase(".thumbnails");
        for (File entry : entries) {
            // Symbolic links are never followed, which keeps link cycles from recursing forever.
            if (Files.isSymbolicLink(entry.toPath()) || adFolders.contains(entry)) {
                continue;
            }
            if (entry.isDirectory()) {
                // Every subfolder of an app root is treated as one app's folder, named by its
                // package.
                if (appRoot) {
                    indexAppFolder(entry, depth + 1);
                } else if (depth < MAX_DEPTH) {
                    walk(entry, depth + 1);
                }
                continue;
            }
            String name = entry.getName().toLowerCase(Locale.US);
            // Order matters: a .log or big file inside a .thumbnails folder counts as type 13.
            if (thumbnails) {
                addJunkFile(13, entry, entry.length());
            } else if (name.endsWith(".log")) {
                addJunkFile(11, entry, entry.length());
            } else if (!name.endsWith(".apk") && entry.length() >= BIG_FILE_SIZE) {
                addJunkFile(7, entry, entry.length());
            }
        }
    }

    /** The size an empty folder is listed with: its own length, or a block when that is 0. */
    static long emptyFolderSize(File dir) {
        // For example, a length of 0 yields 4096, while a length of 3452 stays 3452.
        return dir.length() > 0 ? dir.length() : EMPTY_FOLDER_SIZE;
    }

    /** Android/data, Android/obb and Android/media hold one folder per app. */
    private boolean isAppRoot(File dir) {
        File parent = dir.getParentFile();
        String name = dir.getName();
        // Only volumeRoot/Android/data, obb or media match; an Android folder deeper in the tree
        // does not.
        return parent != null && parent.getName().equals("Android")
                && parent.getParentFile() != null
                && parent.getParentFile().equals(volumeRoot)
                && (name.equals("data") || name.equals("obb") || name.equals("media"));
    }

    /**
     * An installed app's folder gives its cache folder and is walked on for the other kinds; the
     * folder of an app no longer installed is residual as a whole.
     */
    private void indexAppFolder(File folder, int depth) {
        String packageName = folder.getName();
        // This app's own folders are never recorded or walked.
        if (packageName.equals(context.getPackageName())) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        // A package PackageManager cannot find is residual: the whole folder becomes one remnant
        // row keyed by the package name.
        if (info == null) {
            long size = FileUtils.getDirectorySize(folder);
            ContentValues values = new ContentValues();
            values.put("path", folder.getAbsolutePath());
            values.put("type", 0);
            values.put("key", packageName);
            values.put("name", packageName);
            values.put("title", packageName);
            values.put("parent_path", folder.getAbsolutePath());
            values.put("status", 0);
            // An empty residual folder still gets the 4096 size.
            values.put("size", size > 0 ? size : EMPTY_FOLDER_SIZE);
            values.put("count", countFiles(folder));
            // On a conflict the new row replaces the old one.
            junkDb.insertWithOnConflict("remnant", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            return;
        }
        File cache = new File(folder, "cache");
        long cacheSize = cache.isDirectory() ? FileUtils.getDirectorySize(cache) : 0;
        // Only a non-empty cache folder gets a row.
        if (cacheSize > 0) {
            ContentValues values = new ContentValues();
            values.put("path", cache.getAbsolutePath());
            values.put("package", packageName);
            values.put("name", info.loadLabel(pm).toString());
            values.put("size", cacheSize);
            cacheDb.insertWithOnConflict("cache_file", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        // Files lying directly in an installed app's folder are not recorded; only its subfolders
        // are walked.
        File[] entries = folder.listFiles();
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            // The cache folder is skipped, so its content is listed only as the cache row.
            if (entry.isDirectory() && !entry.equals(cache) && !Files.isSymbolicLink(entry.toPath())) {
                walk(entry, depth + 1);
            }
        }
    }

    /**
     * Records each folder on the volume that an ad-folder rule names as an ad folder.
     */
    private void indexAdFolders() {
        // The shared provider is created lazily under the class lock, so concurrent indexers build
        // it once.
        synchronized (JunkIndexer.class) {
            if (adFolderRules == null) {
                adFolderRules = new CleanBlacklistProvider(context);
                adFolderRules.onCreate();
            }
        }
        Cursor rules = adFolderRules.query(CleanBlacklistProvider.AD_FOLDER_URI, new String[]{"path", "title"},
                null, null, null);
        try {
            while (rules.moveToNext()) {
                // Rule paths are taken relative to the current volume root.
                File folder = new File(volumeRoot, rules.getString(0));
                // Rules naming a missing folder, a file or a symbolic link are skipped.
                if (!folder.isDirectory() || Files.isSymbolicLink(folder.toPath())) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("path", folder.getAbsolutePath());
                values.put("type", 1);
                values.put("key", "ffffffff");
                values.put("name", folder.getName());
                values.put("title", rules.getString(1));
                values.put("parent_path", folder.getParent());
                values.put("status", 0);
                values.put("size", FileUtils.getDirectorySize(folder));
                values.put("count", countFiles(folder));
                junkDb.insertWithOnConflict("remnant", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // Adding it to the set makes walk skip the folder on this and later volumes until
                // the next index clears it.
                adFolders.add(folder);
            }
        } finally {
            rules.close();
        }
    }

    /**
     * Counts files at every depth, not folders: a folder with 2 files and a subfolder holding 3
     * gives 5.
     */
    private static int countFiles(File folder) {
        File[] entries = folder.listFiles();
        int count = 0;
        if (entries != null) {
            for (File entry : entries) {
                count += entry.isDirectory() ? countFiles(entry) : 1;
            }
        }
        return count;
    }

    /**
     * Every walk entry becomes one junk_file row of path, type and size.
     */
    private void addJunkFile(int type, File file, long size) {
        ContentValues values = new ContentValues();
        values.put("path", file.getAbsolutePath());
        values.put("type", type);
        values.put("size", size);
        junkDb.insertWithOnConflict("junk_file", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
