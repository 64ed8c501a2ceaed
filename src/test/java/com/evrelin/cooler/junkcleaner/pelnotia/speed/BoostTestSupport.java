/*
 * Sets up the device and the waiting loop for the boost and memory tests. It installs apps through
 * the PackageManager shadow and fakes the running process list, RAM figures, usage stats and the
 * usage-access app-op through their Robolectric shadows. It also advances the main looper, so
 * answers that the TaskScheduler posts back with a delay are delivered. Each setter replaces what
 * the shadow held before, so a test sets the full state it needs before calling the code under
 * test.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Device set-up and waiting for the boost tests: installs apps, lists running processes, records
 * their usage, and runs the main looper forward (the app's TaskScheduler works on worker threads and answers there, often
 * after a delay) until a condition holds.
 */
public class BoostTestSupport {

    /**
     * Every helper here goes through this one application, so the shadows it sets up are the ones
     * the app code reads.
     */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Moves the main looper's clock on in 50 ms steps until the condition holds; fails after the given looper time. */
    public static void runUntil(BooleanSupplier condition, long maxMillis) {
        // Same loop as the apps helper, but each pass sleeps only 5 ms of real time while still
        // adding 50 ms of looper time. A limit of 2000 fails at waited 2050, after 41 steps.
        for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > maxMillis) {
                throw new AssertionError("condition not reached in " + maxMillis + " ms");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Installs a non-system app with the given label; a game when {@code game} is set. */
    public static void install(String packageName, String label, boolean game) {
        // No sourceDir or version is set, so these packages are suited only to label, category and
        // flag checks.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The category decides whether GameManager treats the package as a game. Every other
        // install gets CATEGORY_UNDEFINED.
        info.applicationInfo.category = game ? ApplicationInfo.CATEGORY_GAME : ApplicationInfo.CATEGORY_UNDEFINED;
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** Lists one running process per package, with pids from 100 up. */
    public static void setRunning(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Pids start at 100 and go up by one in argument order. For example, setRunning("a", "b")
        // gives a pid 100 and b pid 101.
        int pid = 100;
        for (String pkg : packages) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, pid++, new String[]{pkg});
            // Every fake process is marked as cached importance.
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            processes.add(process);
        }
        // The whole process list is set at once, so a later call replaces the earlier list rather
        // than adding to it.
        shadowOf(activityManager()).setProcesses(processes);
    }

    public static ActivityManager activityManager() {
        return (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Sets the device's RAM: total and available bytes. */
    public static void setMemory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Used memory is what the code under test derives from these two values. For example, a
        // total of 8000 with 6000 available gives 2000 in use.
        info.totalMem = total;
        info.availMem = available;
        shadowOf(activityManager()).setMemoryInfo(info);
    }

    /** Records the package's use today: its time in the foreground and when it was last used. */
    public static void usedToday(String packageName, long foregroundMillis, long lastUsed) {
        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) context().getSystemService(Context.USAGE_STATS_SERVICE);
        // The stats window runs from one hour (3 600 000 ms) before now up to now, in the daily
        // interval. The last-used time is taken as given, so it can lie outside that window.
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(packageName).setFirstTimeStamp(now - 3600000).setLastTimeStamp(now)
                .setLastTimeUsed(lastUsed).setTotalTimeInForeground(foregroundMillis).build());
    }

    /** Grants (MODE_ALLOWED) or withholds the app's usage access. */
    public static void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        // The mode is set for this app's own uid and package, the pair the app checks before
        // reading usage stats.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(), mode);
    }
}
