/*
 * format divides by 1024 once per unit, up to TB, while the percentage methods use integer
 * arithmetic. formatSize and percent simply call format and getPercent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Locale;

/**
 * Formats byte counts for display ("12.5 MB") and works out usage percentages.
 */
public class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long bytes) {
        double value = bytes;
        int unit = 0;
        // Stops at TB, so 2048 TB prints as "2048.0 TB". Negative values never enter the loop and
        // print as bytes.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes print as a whole number; larger units keep one decimal with a dot. For example,
        // 1536 goes through the loop once to 1.5 and prints "1.5 KB".
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    /** Whole percent of part in total; 0 when total is 0. */
    public static long getPercent(long part, long total) {
        // Integer division truncates, so 1 of 3 gives 33. part * 100 overflows for parts above
        // Long.MAX_VALUE / 100.
        return total == 0 ? 0 : part * 100 / total;
    }

    /** The used share of the storage as "NN%". */
    public static String formatUsage(long available, long used) {
        return getPercent(used, available + used) + "%";
    }

    public static String formatSize(long bytes) { return format(bytes); }

    public static long percent(long part, long total) { return getPercent(part, total); }
}
