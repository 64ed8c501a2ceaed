/*
 * Holds one shared instance that answers battery queries from the sticky battery broadcast and
 * keeps a list of apps read from the last 24 hours of usage stats. A scan replaces the list; the
 * selection counts and the save percent are derived from the selected entries on each call, under
 * the same lock as the scan. getPresetCount reads usage stats afresh and matches them against the
 * clean manager's running apps, leaving the list untouched.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The battery side of the app: the battery's level, voltage, status and design capacity from the
 * platform, and the battery saver's list of apps that drew power over the last day, from usage
 * stats. An app's percent is its time in the foreground as a share of that day; what stopping the
 * selected apps saves is the sum of their percents. The battery saver counts apps where the junk
 * clean counts bytes.
 */
public class ItemManager {
    public static final ItemManager INSTANCE = new ItemManager();
    /**
     * The tags given to Companion and get are ignored; every call yields INSTANCE.
     */
    public static final Companion Companion = new Companion();
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    static final long USAGE_WINDOW = 24L * 60 * 60 * 1000;

    /**
     * Empty until the first scan; each scan swaps in a new list.
     */
    private List<AppEntry> appList = new ArrayList<>();

    /**
     * Hands out the one ItemManager; the tag names the caller.
     */
    public static class Companion {
        public ItemManager getInstance() {
            return INSTANCE;
        }

        public ItemManager getInstance(String tag) {
            return INSTANCE;
        }
    }

    public ItemManager get(String tag) {
        return this;
    }

    private Intent battery() {
        // Registering with a null receiver returns the sticky battery intent without subscribing;
        // when there is none, an empty intent makes every getter fall back to its default.
        Intent intent = AppContext.get().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return intent == null ? new Intent() : intent;
    }

    /** The charge left, in percent. */
    public int getLevel() {
        Intent intent = battery();
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer math truncates: level 37 of scale 50 gives 3700 / 50 = 74; a scale of 0 or less
        // gives 0.
        return scale <= 0 ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
    }

    public int getBatteryPercent() {
        return getLevel();
    }

    /** In millivolts. */
    public int getVoltage() {
        return battery().getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
    }

    /** One of BatteryManager.BATTERY_STATUS_*. */
    public int getStatus() {
        return battery().getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    /** The battery's design capacity in mAh from the platform's power profile, 0 where unknown. */
    public double getCapacity() {
        try {
            // PowerProfile is reached by reflection; any failure, including a missing class or
            // method, ends in 0.
            Class<?> profile = Class.forName("com.android.internal.os.PowerProfile");
            Object instance = profile.getConstructor(Context.class).newInstance(AppContext.get());
            return (Double) profile.getMethod("getBatteryCapacity").invoke(instance);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the last day's usage stats into the app list: every installed app other than this one
     * and the system's that was in the foreground, newest use first, all selected.
     */
    public synchronized void scan(Context context) {
        appList = read(context);
    }

    private static List<AppEntry> read(Context context) {
        List<AppEntry> entries = new ArrayList<>();
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Daily buckets may list a package more than once, which the seen list handles below;
        // without the service no stats are read and the list is empty.
        List<UsageStats> stats = usm == null ? null : usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - USAGE_WINDOW, now);
        PackageManager pm = context.getPackageManager();
        List<String> seen = new ArrayList<>();
        if (stats != null) {
            for (UsageStats usage : stats) {
                String pkg = usage.getPackageName();
                // Skips apps never in the foreground, this app, and packages already taken.
                if (usage.getTotalTimeInForeground() <= 0 || pkg.equals(context.getPackageName()) || seen.contains(pkg)) {
                    continue;
                }
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                    // System apps and packages no longer installed are left out.
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // A package is marked seen only once accepted, so a later bucket of a rejected
                // package is checked again.
                seen.add(pkg);
                AppEntry entry = new AppEntry(context, pkg, usage.getLastTimeUsed());
                // Size holds minutes in the foreground: 5,400,000 ms / 60000 = 90.0.
                entry.setSize(usage.getTotalTimeInForeground() / 60000.0);
                // Percent is foreground time against the whole day: 5,400,000 * 100 / 86,400,000 =
                // 6.25.
                entry.setPercent(usage.getTotalTimeInForeground() * 100.0 / USAGE_WINDOW);
                entries.add(entry);
            }
        }
        // The order comes from AppEntry's natural ordering.
        Collections.sort(entries);
        return entries;
    }

    public synchronized List<AppEntry> getAppList() {
        // Returns the field itself, not a copy.
        return appList;
    }

    public synchronized List<AppEntry> getSelectedItems() {
        List<AppEntry> selected = new ArrayList<>();
        for (AppEntry entry : appList) {
            if (entry.isSelected()) {
                selected.add(entry);
            }
        }
        return selected;
    }

    /** The number of apps selected to stop; after a scan, all apps listed. */
    public synchronized long getTotalSize() {
        return getSelectedItems().size();
    }

    /** The number of listed apps left unselected. */
    public synchronized long getRemainingSize() {
        return appList.size() - getSelectedItems().size();
    }

    /** The share of the day's battery the selected apps drew, in percent, two decimals. */
    public synchronized double getSavePercent() {
        double percent = 0;
        for (AppEntry entry : getSelectedItems()) {
            percent += entry.getPercent();
        }
        // Rounds to two decimals: 6.25 + 3.333 = 9.583, times 100 is 958.3, rounded to 958, giving
        // 9.58.
        return Math.round(percent * 100) / 100.0;
    }

    /**
     * The share of the day's battery that the apps running in the background drew, in whole
     * percent, read from usage stats (0 without usage access); the battery saver's list stays as
     * it is.
     */
    public int getPresetCount() {
        double percent = 0;
        if (PermissionUtils.hasUsageStatsPermission(AppContext.get())) {
            List<String> running = new ArrayList<>();
            for (CleanItem app : CleanManager.INSTANCE.load(AppContext.get(), null)) {
                // The clean items' file paths are compared with package names below.
                running.add(app.getFilePath());
            }
            // A fresh read, so appList is not touched and selection plays no part.
            for (AppEntry entry : read(AppContext.get())) {
                if (running.contains(entry.getPackageName())) {
                    percent += entry.getPercent();
                }
            }
        }
        // Math.round rounds halves up: 12.5 gives 13.
        return (int) Math.round(percent);
    }

    /** An app count as a report bucket: "0", "1-5", "6-10", "11-20" or "20+". */
    public static String formatCount(int count) {
        // Zero and negative counts give "0"; 7 falls in "6-10" and 21 in "20+".
        if (count <= 0) {
            return "0";
        } else if (count <= 5) {
            return "1-5";
        } else if (count <= 10) {
            return "6-10";
        } else if (count <= 20) {
            return "11-20";
        }
        return "20+";
    }
}
