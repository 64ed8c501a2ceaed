/*
 * Asks PackageManager's getPackageSizeInfo, found by reflection, for each package's sizes on a
 * background task. The results arrive at one shared PackageStatsObserver2. That observer, the
 * timeout runnable and the handler all read and write this manager's counters and flags. The
 * finish signal comes from the observer once every package has replied or the scan was cancelled,
 * or else from the timeout posted after the requests. A callback must be set through
 * scanAppCacheWithTimeout before any result arrives.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class AppCacheManager {
    private final String tag = "AppCacheManager";
    AppCacheCallback callback = null;
    private PackageStatsObserver2 statsObserver;
    /**
     * Stops the request loop, and lets the observer finish on the next reply even if some packages
     * have not answered.
     */
    boolean cancelled;
    /**
     * Guards onScanFinished, so only the first of the observer and the timeout runnable delivers
     * it.
     */
    boolean notified;
    Runnable timeoutRunnable;
    @SuppressLint("HandlerLeak")
    final Handler handler;
    /**
     * expectedCount is set from the package list before any request, and the observer raises
     * receivedCount once per reply.
     */
    int expectedCount;
    int receivedCount;
    private Context context;

    public AppCacheManager(Context context) {
        statsObserver = new PackageStatsObserver2(this);
        cancelled = false;
        notified = false;
        timeoutRunnable = new AppCacheTimeoutRunnable(this);
        handler = new AppCacheHandler(this, Looper.getMainLooper());
        expectedCount = 0;
        receivedCount = 0;
        this.context = context;
    }

    public void scanAppCache(AppCacheCallback appCacheCallback) {
        // Scans every installed package with a 30000 ms timeout.
        scanAppCacheWithTimeout(null, 30000L, appCacheCallback);
    }

    /**
     * A null callback returns without scanning. Each call replaces the stored callback that the
     * observer and the timeout report to.
     */
    public void scanAppCacheWithTimeout(List<String> list, long timeout, AppCacheCallback appCacheCallback) {
        if (appCacheCallback == null) {
            return;
        }
        callback = appCacheCallback;
        TaskScheduler.submit(new AppCacheScanTask(this, list, timeout));
    }

    public void cancel() {
        cancelled = true;
    }

    void scanPackages(List<String> list) {
        Logger.debug("AppCacheManager", "scanAppCache()");
        if (list == null || list.isEmpty()) {
            // An empty or null list means every installed package, fetched with GET_META_DATA.
            list = InstalledPackageUtils.getInstalledPackages(context, PackageManager.GET_META_DATA);
        }
        // The expected count is set before the first request, so no early reply is compared
        // against an old count.
        statsObserver.setExpectedCount(list.size());
        ReflectClass reflectClass = new ReflectClass(PackageManager.class, context.getPackageManager());
        // Each package's sizes come back to statsObserver; one that cannot be asked for is left
        // to the timeout.
        Method getPackageSizeInfo = reflectClass.findMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        Iterator<String> iterator = list.iterator();
        // If the method is not found, no request is sent and only the timeout ends the scan.
        // Cancelling stops any further requests.
        while (getPackageSizeInfo != null && iterator.hasNext() && !cancelled) {
            try {
                getPackageSizeInfo.invoke(context.getPackageManager(), iterator.next(), statsObserver);
            } catch (Exception e) {
                Logger.debug(tag, "getPackageSizeInfo: " + e);
            }
        }
    }
}
