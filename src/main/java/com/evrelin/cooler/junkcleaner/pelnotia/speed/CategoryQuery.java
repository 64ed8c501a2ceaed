/*
 * Wraps the application context and a page name. Most methods answer at call time without caching,
 * reading preferences, resources and the file system afresh each time. The summary is the only
 * held state: configure fills it, and every getSummaryInfo caller sees that same object. Storage
 * totals measure the data partition, while big files come from a walk of external storage.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the feed is built for and from: the query a page's layout is chosen by (local pages use the
 * built-in default layout) and the host every provider reads: texts, configuration numbers, the
 * clean result shown on a result page, storage figures and the big files of the device.
 */
public class CategoryQuery {

    /** Files of at least this size count as big files. */
    private static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    private final Context context;
    private final String name;
    private final SummaryInfo summaryInfo = new SummaryInfo();

    public CategoryQuery(Context context, String name) {
        // The application context is kept so that a long-lived query never holds an activity.
        this.context = context.getApplicationContext();
        this.name = name;
    }

    /** A local query gets the default layout, never a cached or page layout. */
    public boolean isLocal() {
        return true;
    }

    public boolean isFallback() {
        return false;
    }

    public String getKey() {
        return name;
    }

    public String getName() {
        return name;
    }

    public Context getContext() {
        return context;
    }

    public String getString(int resId, Object... args) {
        // With no arguments, the plain getString is used, so a literal % in the text is returned
        // as is and not read as a format.
        return args.length == 0 ? context.getString(resId) : context.getString(resId, args);
    }

    public String formatString(int resId, Object[] args) {
        return context.getString(resId, args);
    }

    /** Nothing in the app forces cards: each shows when its display conditions say. */
    public boolean isForceShow() {
        return false;
    }

    /** The display conditions are always on. */
    public boolean isDisabled() {
        return false;
    }

    public int getInt(String key, int def) {
        return AdPrefs.getInt(context, key, def);
    }

    public int getConfigInt(String key, int def) {
        return getInt(key, def);
    }

    /** Takes the clean result a result page reports. */
    public void configure(CleanResultData data) {
        // A later call overwrites all five values in the same object; nothing clears them between
        // pages.
        summaryInfo.total = data.scannedSize;
        summaryInfo.cleaned = data.cleanedSize;
        summaryInfo.level = data.savePercent;
        summaryInfo.hour = data.saveTime;
        summaryInfo.app = data.appName;
    }

    public SummaryInfo getSummaryInfo() {
        return summaryInfo;
    }

    public long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }

    public long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }

    public long getUsedStorage() {
        // Reads the partition twice, so while the disk is changing the result is only close to
        // exact.
        return getTotalStorage() - getAvailableStorage();
    }

    public List<File> getBigFiles() {
        List<File> files = new ArrayList<>();
        // Every call walks all of external storage again. getBigFileCount and getBigFileTotalSize
        // each start their own walk, and the total size then reads each file's length a second
        // time.
        collectBigFiles(Environment.getExternalStorageDirectory(), files);
        return files;
    }

    public int getBigFileCount() {
        return getBigFiles().size();
    }

    public long getBigFileTotalSize() {
        long total = 0;
        for (File file : getBigFiles()) {
            total += file.length();
        }
        return total;
    }

    private static void collectBigFiles(File dir, List<File> files) {
        // listFiles returns null for a folder that cannot be read, and such a folder is skipped so
        // the walk continues.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectBigFiles(child, files);
            } else if (child.length() >= BIG_FILE_SIZE) {
                files.add(child);
            }
        }
    }

    /** Cards the host holds for a load; the built-in host holds none. */
    public List<CardItem> getCards(String loadId, String tag) {
        // Callers get null, not an empty list, and must check for it.
        return null;
    }

    /** The clean result a result page's summary card tells of. */
    public static class SummaryInfo {
        public long total;
        public long cleaned;
        public String level;
        public String hour;
        public String app;
    }
}
