/*
 * start stamps the start time, clears finished and hands AppCacheManager a SystemCacheListener
 * that wraps this scanner. Each app that is reported goes through onCacheFound into items, and
 * finishScan totals those items into result. SystemScanner later reads items directly when it
 * merges its two parts.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The system part of the cache scan: asks AppCacheManager for every installed app's cache size
 * and keeps one selected CACHE_SYSTEM entry per app that has cache. When AppCacheManager is done
 * (or times out) the callback gets the result through onScanDone.
 */
class SystemCacheScanner {
    final Context context;
    final MemoryScanListener callback;
    final List<CleanItem> items = new ArrayList<>();
    boolean finished;
    long startTime;
    CleanGroup result;

    SystemCacheScanner(Context context, MemoryScanListener callback) {
        this.context = context;
        this.callback = callback;
    }

    void start() {
        startTime = System.currentTimeMillis();
        finished = false;
        new AppCacheManager(context).scanAppCache(new SystemCacheListener(this));
    }

    void onCacheFound(PackageItem packageItem) {
        // Apps with no cache, or whose package name is on the exclude list, get no entry.
        if (packageItem.getCacheSize() <= 0 || DeleteItemConverter.isExcluded(packageItem.getPackageName())) {
            return;
        }
        String label = packageItem.getLabel(context);
        // Falls back to the package name where no label can be read.
        if (label == null) {
            label = packageItem.getPackageName();
        }
        CleanItem item = new CleanItem(label, packageItem.getCacheSize(), CleanType.CACHE_SYSTEM, null, label, (String) null);
        item.setFilePath(packageItem.getPackageName());
        item.setSelected(true);
        synchronized (items) {
            items.add(item);
        }
    }

    void finishScan() {
        result = new CleanGroup(1);
        result.type = 1;
        long size = 0;
        // The group's size is the sum of getSize2 over items; e.g. entries of 4 MB and 6 MB give a
        // group of 10 MB.
        for (CleanItem item : items) {
            size += item.getSize2();
        }
        result.setSize(size);
    }
}
