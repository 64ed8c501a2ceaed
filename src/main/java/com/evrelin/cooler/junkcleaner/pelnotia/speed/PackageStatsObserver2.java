/*
 * Receives the reply for each package size request, reports the cache size of successful replies
 * to the manager's callback, and ends the scan on the last expected reply or after a cancel. It
 * shares the counters, flags, handler and callback of the AppCacheManager it was built with.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.annotation.SuppressLint;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;

class PackageStatsObserver2 extends IPackageStatsObserver.Stub {
    final AppCacheManager manager;

    PackageStatsObserver2(AppCacheManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressLint("NewApi")
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        long size;
        // Counted before any filtering, so failed and skipped replies still move the scan toward
        // its finish.
        manager.receivedCount++;
        // From Android M onward the external cache size is used, and before that the internal
        // cacheSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            size = packageStats.externalCacheSize;
        } else {
            size = packageStats.cacheSize;
        }
        long cacheSize = size;
        // Failed results and packages whose name contains "com.talnero" are counted but not
        // reported.
        if (succeeded && !packageStats.packageName.contains("com.talnero")) {
            if (cacheSize > 0) {
                Logger.info("AppCacheManager", "———— SystemCache pkg= " + packageStats.packageName + " , size=" + FileSizeFormatter.formatSize(cacheSize));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // A few fixed sizes are not reported
                if (cacheSize >= 0 && cacheSize != 12288 && cacheSize != 24576 && cacheSize != 20480) {
                    manager.callback.onCacheFound(new PackageItem(packageStats.packageName, cacheSize));
                }
            } else {
                manager.callback.onCacheFound(new PackageItem(packageStats.packageName, cacheSize));
            }
        }
        // Finish once every package has reported or the scan was cancelled
        if ((manager.receivedCount == manager.expectedCount || manager.cancelled) && !manager.notified) {
            manager.notified = true;
            // The timeout is removed before signalling, so it does not report the finish a second
            // time.
            manager.handler.removeCallbacks(manager.timeoutRunnable);
            manager.callback.onScanFinished();
        }
    }

    /**
     * Must be called before any request is sent, since each reply compares receivedCount against
     * this value.
     */
    public void setExpectedCount(int count) {
        manager.expectedCount = count;
    }
}
