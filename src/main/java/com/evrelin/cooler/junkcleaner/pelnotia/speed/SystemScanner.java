/*
 * scan resets the flags and starts a SystemCacheScanner, which is given a SystemScanListener
 * wrapping this scanner, then reads the SD part on the calling thread. The two volatile flags
 * record which part has finished. Whichever side sees both done merges systemCacheScanner.items
 * with sdCacheItems into junkList and calls notifyResults, where the notified flag turns any
 * second call into a no-op. Each scan() creates a fresh SystemCacheScanner and clears the SD list,
 * so nothing carries over from an earlier scan.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cache scanner (code 1) of the junk scan. Two parts run at once: the system part measures
 * each installed app's cache through SystemCacheScanner, the SD part reads the apps' cache
 * folders on external storage from cache database 0. Once both are done the entries are merged
 * and handed on, exactly once.
 */
public class SystemScanner extends AbstractMemoryScanner {
    /**
     * volatile, so a write from another thread is seen by the check in scan().
     */
    volatile boolean isSysScanned;
    volatile boolean isCacheScanned;
    MemoryScanListener scanCallback;
    private SystemCacheScanner systemCacheScanner;
    private final List<CleanItem> sdCacheItems = new ArrayList<>();
    private boolean notified;

    public SystemScanner() {
        super(AppContext.getContext(), 1, null);
    }

    @Override
    protected void applyDisplayInfo() {
        super.applyDisplayInfo();
        categoryInfo.setTitle(context.getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_cache));
        categoryInfo.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_cache));
    }

    @Override
    public void scan() {
        isSysScanned = false;
        isCacheScanned = false;
        // Reset on each scan so that the new result can be handed on again.
        notified = false;
        scanCallback = scanListener;
        systemCacheScanner = new SystemCacheScanner(context, new SystemScanListener(this));
        systemCacheScanner.start();
        try {
            // Runs on the caller's thread while the system part is already under way.
            scanSdCache();
        } finally {
            // Set in finally, so the SD part counts as done even when it throws.
            isCacheScanned = true;
        }
        // If the system part finished first, this thread merges and notifies; otherwise the side
        // that finishes later does it.
        if (isSysScanned) {
            mergeResults();
            notifyResults();
        }
    }

    /**
     * The result is handed on by whichever part finishes last, not when scan() returns.
     */
    @Override
    public void callback(Exception error) {
        if (error != null) {
            Logger.e(tag, getScannerName() + " failed: " + error);
        }
    }

    /**
     * One entry per app, holding its cache folders as selected sub-items; folders on the ignore
     * list are left out.
     */
    private void scanSdCache() {
        sdCacheItems.clear();
        Map<String, List<JunkItem3>> folders = new LinkedHashMap<>();
        Map<String, String> labels = new LinkedHashMap<>();
        CacheDbManager manager = CacheDbManager.getInstance(context);
        try {
            SQLiteDatabase db = manager.open(0);
            // Ordered by package, so each app's rows arrive together; the LinkedHashMaps keep
            // packages in the order they were first seen.
            android.database.Cursor cursor = db.query("cache_file", new String[]{"package", "name", "path", "size"},
                    null, null, null, null, "package");
            try {
                // Cancelling stops the reading, but the folders read so far still become entries.
                while (cursor.moveToNext() && !isCancelled()) {
                    String packageName = cursor.getString(0);
                    String path = cursor.getString(2);
                    if (DeleteItemConverter.isExcluded(path)) {
                        continue;
                    }
                    JunkItem3 folder = new JunkItem3(DeleteItemConverter.convertPath(path), path, cursor.getLong(3), packageName);
                    folder.setSelected(true);
                    if (!folders.containsKey(packageName)) {
                        folders.put(packageName, new ArrayList<JunkItem3>());
                        // The label is the name column of the package's first kept row.
                        labels.put(packageName, cursor.getString(1));
                    }
                    folders.get(packageName).add(folder);
                    // totalSize grows with each kept folder, before any grouping.
                    totalSize += folder.getSize();
                    sendScanProgress(path);
                }
            } finally {
                cursor.close();
            }
        } finally {
            // Database 0 is closed even when the query or the cursor fails.
            manager.close(0);
        }
        for (Map.Entry<String, List<JunkItem3>> entry : folders.entrySet()) {
            String label = labels.get(entry.getKey());
            CleanItem item = new CleanItem(label, 0, CleanType.CACHE_SD, null, label, (String) null);
            item.setFilePath(entry.getKey());
            item.setChildren(entry.getValue());
            item.setSelected(true);
            sdCacheItems.add(item);
        }
    }

    /**
     * Puts the system cache entries and the SD cache entries together, largest first.
     */
    void mergeResults() {
        // Cleared first so that a second merge does not add the entries twice.
        junkList.clear();
        junkList.addAll(systemCacheScanner.items);
        junkList.addAll(sdCacheItems);
        JunkSorter.sort(junkList);
    }

    @Override
    public synchronized void notifyResults() {
        // Because the method is synchronized, two finishers racing here hand the result on only
        // once.
        if (notified) {
            return;
        }
        notified = true;
        super.notifyResults();
    }
}
