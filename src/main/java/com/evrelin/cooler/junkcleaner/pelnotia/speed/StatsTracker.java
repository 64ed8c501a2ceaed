/*
 * Each method builds a new string map and logs it with Stats.logEventMap under its own event name.
 * Sizes go through BucketFormatter.formatSize.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

/**
 * Reports what the user opened to the app's event statistics (Stats): a clean screen with the
 * storage or memory figures it opened on, and a result page with the size it shows.
 */
public class StatsTracker {

    public static void trackDiskClean(Context context, EntrySource source, long junkSize, long totalBytes, long usedBytes) {
        HashMap<String, String> info = new HashMap<>();
        // String.valueOf turns a null source into "null" instead of throwing.
        info.put("portal", String.valueOf(source));
        // A negative junk size is logged as "unknown" instead of being formatted.
        info.put("junk", junkSize < 0 ? "unknown" : BucketFormatter.formatSize(junkSize));
        info.put("total", BucketFormatter.formatSize(totalBytes));
        info.put("used", BucketFormatter.formatSize(usedBytes));
        Stats.logEventMap(context, "UF_DiskCleanOpen", info);
    }

    public static void trackMemoryClean(Context context, EntrySource source, long memoryBytes, int usedPercent) {
        HashMap<String, String> info = new HashMap<>();
        info.put("portal", String.valueOf(source));
        info.put("memory", BucketFormatter.formatSize(memoryBytes));
        info.put("percent", String.valueOf(usedPercent));
        Stats.logEventMap(context, "UF_MemoryCleanOpen", info);
    }

    public static void recordResultPage(Context context, long size, String pageType) {
        HashMap<String, String> info = new HashMap<>();
        info.put("page", String.valueOf(pageType));
        info.put("size", BucketFormatter.formatSize(size));
        Stats.logEventMap(context, "UF_ResultPageShow", info);
    }
}
