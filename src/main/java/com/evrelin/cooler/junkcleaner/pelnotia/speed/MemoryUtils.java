/*
 * Static helpers that query ActivityManager afresh through AppContext on every call, so values
 * always reflect current RAM. Methods that combine two fields take them from a single snapshot so
 * they stay consistent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's RAM from ActivityManager: total and used in MB, available in bytes, used percent.
 */
public class MemoryUtils {

    /**
     * Fills a new MemoryInfo each time; nothing is cached between calls.
     */
    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager manager = (ActivityManager) AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info;
    }

    public static long getTotalMemory() {
        // Bytes to MB by integer division, so the remainder is dropped: 3,900,000,000 bytes gives
        // 3719 MB.
        return memoryInfo().totalMem / (1024L * 1024L);
    }

    /**
     * Unlike the other getters this returns bytes, not MB.
     */
    public static long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    /** Used RAM in MB. */
    public static long getMemorySizeMb() {
        ActivityManager.MemoryInfo info = memoryInfo();
        return (info.totalMem - info.availMem) / (1024L * 1024L);
    }

    public static int getMemoryPercent() {
        ActivityManager.MemoryInfo info = memoryInfo();
        // Used over total from the same snapshot; the int cast drops any fractional part of the
        // percent.
        return (int) SizeFormatter.getPercent(info.totalMem - info.availMem, info.totalMem);
    }

    /**
     * Alias of getTotalMemory; both return MB.
     */
    public static long getTotalMemoryMb() { return getTotalMemory(); }
}
