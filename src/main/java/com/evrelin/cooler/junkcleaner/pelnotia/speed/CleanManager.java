/*
 * Keeps one shared object whose state is the map of stopped packages plus two cached readings, RAM
 * use and storage use in percent, each with the time it was taken. A memory scan sums each
 * package's PSS over its processes; collect then filters the packages and builds selected
 * CleanItem entries, and falls back to usage stats when none survive. delete and recordClean store
 * stop times, which collect reads to hide those apps for five minutes. The readings are measured
 * again only when stale or never taken, and the stop map and readings are guarded by this object's
 * lock.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.talnero.cleansdk.service.callback.DeleteItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's memory manager. It finds the other apps running in the background with the memory
 * they hold, stops them (ActivityManager.killBackgroundProcesses), reports the device's RAM and
 * storage in use and remembers what was stopped; it also finds and deletes games' cache files.
 * Running apps are the processes ActivityManager lists; where it lists none but this app's (as from
 * Android 5), the apps used in the last hour according to usage stats. An app's memory is its
 * processes' PSS, or, where the platform does not report it, its memory class (the heap the
 * platform grants each app). System apps, this app, whitelisted apps and apps stopped in the last
 * five minutes are left out.
 * <p>
 * One object, reached under the names its callers use: instance, INSTANCE, instanceHolder and
 * Companion, and through get, getInstance, begin, forTag, newSession, getChecker and getCleaner,
 * whose argument names the caller.
 */
public class CleanManager {
    /**
     * All four names hold the same object, so state recorded through one name is seen through
     * every other.
     */
    public static final CleanManager instance = new CleanManager();
    public static final CleanManager INSTANCE = instance;
    public static final CleanManager instanceHolder = instance;
    public static final CleanManager Companion = instance;

    /**
     * Five minutes in ms (300,000): how long a stopped package stays out of scans.
     */
    static final long STOPPED_APP_QUIET_TIME = 5 * 60 * 1000L;
    /**
     * One hour in ms (3,600,000): the usage-stats look-back window.
     */
    static final long RECENT_USE_WINDOW = 60 * 60 * 1000L;

    /**
     * Maps a package name to the time it was last stopped or cleaned. Entries are only
     * overwritten, never removed; old ones simply stop matching the five-minute test.
     */
    private final Map<String, Long> stoppedApps = new HashMap<>();
    private int usedPercent;
    /**
     * A value of 0 means never measured, which forces a reading on the first call.
     */
    private long usedPercentTime;
    private int spaceScore;
    private long spaceScoreTime;

    /**
     * The tag is ignored; this and each accessor below return the shared object itself.
     */
    public CleanManager get(String tag) {
        return this;
    }

    public CleanManager getInstance(String tag) {
        return this;
    }

    public CleanManager begin(String tag) {
        return this;
    }

    public CleanManager forTag(String tag) {
        return this;
    }

    public CleanManager newSession(String tag) {
        return this;
    }

    public CleanManager getChecker(String name) {
        return this;
    }

    public CleanManager getCleaner(String name) {
        return this;
    }

    /**
     * The running apps with their memory, all selected, leaving out the whitelist.
     */
    public List<CleanItem> load(Context context, MemoryScanListener listener) {
        // ItemStore.listPrimaryPaths supplies the list that is matched against package names as
        // the whitelist.
        return scanBackgroundApps(context, listener, ItemStore.listPrimaryPaths());
    }

    public List<CleanItem> scan(Context context, MemoryScanListener listener) {
        return load(context, listener);
    }

    /** The running apps, as load; the listener, when given, is told of them too. */
    public List<CleanItem> check(Context context, CheckListener listener) {
        // The scan runs synchronously, and the listener is called on this thread before the list
        // is returned.
        List<CleanItem> apps = load(context, null);
        if (listener != null) {
            listener.onChecked(apps);
        }
        return apps;
    }

    /** The number of apps running in the background now. */
    public long getCount(Context context) {
        return check(context, null).size();
    }

    /**
     * The running apps other than those in {@code whitelist}, each a MEMORY entry whose file path
     * is its package and whose size is the memory it holds, all selected.
     */
    public List<CleanItem> scanBackgroundApps(Context context, MemoryScanListener listener, List<String> whitelist) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        Map<String, Long> memory = new HashMap<>();
        // This can be null. In that case the map stays empty and only the usage-stats fallback can
        // find apps.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                long pss = processMemory(manager, process.pid);
                // Each process's PSS is credited to every package it hosts; with no package list,
                // the process name stands in as the package. For example, two processes of one
                // package at 30 MB each give that package 60 MB.
                String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
                for (String pkg : packages) {
                    Long held = memory.get(pkg);
                    memory.put(pkg, (held == null ? 0 : held) + pss);
                }
            }
        }
        List<CleanItem> apps = new ArrayList<>();
        collect(context, pm, manager, memory, whitelist, apps);
        // The fallback runs only when the process list yielded no eligible app, for example when
        // it held just this app's processes.
        if (apps.isEmpty()) {
            collect(context, pm, manager, recentlyUsed(context), whitelist, apps);
        }
        return apps;
    }

    private void collect(Context context, PackageManager pm, ActivityManager manager, Map<String, Long> memory,
                         List<String> whitelist, List<CleanItem> apps) {
        // One timestamp serves the whole pass, so every package is judged against the same
        // five-minute cutoff.
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> app : memory.entrySet()) {
            String pkg = app.getKey();
            if (pkg == null || pkg.equals(context.getPackageName()) || (whitelist != null && whitelist.contains(pkg))
                    || recentlyStopped(pkg, now)) {
                continue;
            }
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Packages that are no longer installed are skipped instead of failing the scan.
                continue;
            }
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            // A reading of 0 (no PSS, or a usage-stats entry) falls back to the memory class,
            // which is given in MB. A class of 256 gives 256 × 1024 × 1024 = 268,435,456 bytes.
            long size = app.getValue() > 0 ? app.getValue() : manager.getMemoryClass() * 1024L * 1024L;
            String label = info.loadLabel(pm).toString();
            CleanItem item = new CleanItem(label, size, CleanType.MEMORY, info.loadIcon(pm), label, pkg);
            // The file path holds the package name; recordClean later uses it as the key into
            // stoppedApps.
            item.setFilePath(pkg);
            item.setSelected(true);
            apps.add(item);
        }
    }

    /** The PSS of the process in bytes, 0 where the platform does not report it. */
    private static long processMemory(ActivityManager manager, int pid) {
        Debug.MemoryInfo[] info = manager.getProcessMemoryInfo(new int[]{pid});
        if (info == null || info.length == 0 || info[0] == null) {
            return 0;
        }
        // getTotalPss is in KB, so 51,200 KB becomes 52,428,800 bytes.
        return info[0].getTotalPss() * 1024L;
    }

    /** The packages used in the last hour, with no memory reading; none without usage access. */
    private static Map<String, Long> recentlyUsed(Context context) {
        Map<String, Long> used = new HashMap<>();
        // Without usage access the map comes back empty, so the fallback adds nothing.
        if (!PermissionUtils.hasUsageStatsPermission(context)) {
            return used;
        }
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = usm == null ? null : usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - RECENT_USE_WINDOW, now);
        if (stats != null) {
            for (UsageStats usage : stats) {
                // The interval buckets can reach back past the window, so each package is checked
                // by its own last-use time.
                if (usage.getLastTimeUsed() >= now - RECENT_USE_WINDOW) {
                    used.put(usage.getPackageName(), 0L);
                }
            }
        }
        return used;
    }

    private synchronized boolean recentlyStopped(String pkg, long now) {
        Long stopped = stoppedApps.get(pkg);
        // A package stopped at time t is hidden until t + 300,000 ms. At now = t + 240,000 this
        // returns true; at t + 300,000 it returns false.
        return stopped != null && now - stopped < STOPPED_APP_QUIET_TIME;
    }

    /**
     * The cache files of the given packages on the shared storage (Android/data/&lt;package&gt;/cache),
     * one selected entry per package that has any.
     */
    public List<CleanItem> scan(Context context, MemoryScanListener listener, List<String> packages) {
        List<CleanItem> caches = new ArrayList<>();
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (String pkg : packages) {
            File cache = new File(new File(data, pkg), "cache");
            long size = FileUtils.getDirectorySize(cache);
            // Packages whose cache folder sizes to 0 or less are skipped, so only packages with
            // something to delete appear.
            if (size <= 0) {
                continue;
            }
            ArrayList<File> files = new ArrayList<>();
            files.add(cache);
            CleanItem item = new CleanItem(pkg, size, CleanType.CACHE_SD, null, pkg, files, cache.getPath());
            item.setFilePath(pkg);
            item.setSelected(true);
            caches.add(item);
        }
        return caches;
    }

    /**
     * Carries out one deletion: stops a package's background processes, or deletes files and
     * folders.
     */
    public void delete(Context context, DeleteItem item) {
        // A process entry only stops background processes. Its stop time is recorded under the
        // lock, so the next scan hides the package for five minutes.
        if (item.getType() == DeleteItem.KIND_PROCESS) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            manager.killBackgroundProcesses(item.getPackageName());
            synchronized (this) {
                stoppedApps.put(item.getPackageName(), System.currentTimeMillis());
            }
            return;
        }
        // Any other kind is handled as files, and the contents of each listed path are deleted in
        // turn.
        for (String path : item.getPaths()) {
            FileUtils.deleteContents(new File(path), false);
        }
    }

    /** Remembers the apps a memory clean stopped, and when. */
    public synchronized void recordClean(long time, List<? extends CleanItem> items) {
        for (CleanItem item : items) {
            // Entries are keyed by file path, which collect set to the package name, so they match
            // what recentlyStopped looks up.
            stoppedApps.put(item.getFilePath(), time);
        }
    }

    /** The oldest time a reading may have been taken at to be still valid for {@code maxAge} ms. */
    public long getValidTime(long maxAge) {
        // For maxAge 60,000 this returns now − 60,000. A reading taken before that time is stale
        // for getUsedPercent.
        return System.currentTimeMillis() - maxAge;
    }

    /** The share of RAM in use, in percent, measured again when the last reading is older than validTime. */
    public synchronized int getUsedPercent(Context context, long validTime) {
        // The time-0 check makes the first call always measure, whatever validTime is.
        if (usedPercentTime < validTime || usedPercentTime == 0) {
            LongPair memory = fetch(context);
            // The percent is an integer, truncated: 3,000,000,000 bytes used of 4,000,000,000
            // total gives 75. A total of 0 gives 0.
            usedPercent = memory.first == 0 ? 0 : (int) (memory.second * 100 / memory.first);
            usedPercentTime = System.currentTimeMillis();
        }
        return usedPercent;
    }

    /** The device's total RAM and the RAM in use, in bytes. */
    public LongPair fetch(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // RAM in use is total minus available, clamped at 0.
        return new LongPair(info.totalMem, Math.max(0, info.totalMem - info.availMem));
    }

    /** Whether the storage score is older than {@code maxAge} ms. */
    public synchronized boolean isExpired(long maxAge) {
        // The test is strictly greater, so a score exactly maxAge old still counts as fresh. A
        // score never taken (time 0) is always expired.
        return System.currentTimeMillis() - spaceScoreTime > maxAge;
    }

    /** The share of the internal storage in use, in percent; measured again when renew is set. */
    public synchronized int getSpaceScore(Context context, boolean renew) {
        if (renew || spaceScoreTime == 0) {
            // Storage is measured on the data partition, the internal storage: 48 GB in use of 64
            // GB gives 75.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long total = stat.getTotalBytes();
            spaceScore = total == 0 ? 0 : (int) ((total - stat.getAvailableBytes()) * 100 / total);
            spaceScoreTime = System.currentTimeMillis();
        }
        return spaceScore;
    }
}
