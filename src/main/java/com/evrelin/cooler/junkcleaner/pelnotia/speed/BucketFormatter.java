/*
 * Turns raw numbers (elapsed times, counts, byte sizes, durations) and connection flags into
 * bucket labels by finding the adjacent thresholds a value falls between. Each find* method walks
 * an ascending threshold list and skips thresholds the value has reached. It then labels the value
 * with the first threshold above it, together with the one before it. formatBytes and
 * formatSeconds render each threshold with a scaled unit.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Pair;
import android.util.SparseArray;

public final class BucketFormatter {

    private static SparseArray<String> countBuckets = null;
    /**
     * timeBuckets maps each key in timeBucketKeys to its label. Both must hold the same keys in
     * ascending order, because findTimeLabel walks the array and looks each key up in the map.
     */
    private static SparseArray<String> timeBuckets;
    private static int[] timeBucketKeys;

    private static SparseArray<String> durationBuckets;
    private static int[] durationBucketKeys;
    private static SparseArray<String> sizeBuckets;
    private static int[] sizeBucketKeys;
    private static int[] reserveCounts = {};
    private static final long[] reserveLongs = {};
    private final static int countThresholds[] = new int[0];
    private final static long sizeThresholds[] = new long[] {};
    /**
     * Seconds, ascending. findDurationLabel relies on this order.
     */
    private final static float durationThresholds[] = {3f, 5f, 10f, 15f, 20f, 30f, 60f, 180f, 300f, 600f, 1800f, 3600f};
    private static final float[] rateThresholds = {0.01f, 0.03f, 0.05f, 0.07f, 0.1f, 0.12f, 0.15f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f};

    public static final int[] spareIntsA = {};
    public static final int[] spareIntsB = {};
    public static final int[] spareIntsC = {};

    static {
        //count buckets
        countBuckets = new SparseArray<String>();
        countBuckets.put(0,"");
        countBuckets.put(3,"");
        countBuckets.put(5,"");
        countBuckets.put(10,"");
        countBuckets.put(20,"");
        countBuckets.put(50,"");
        countBuckets.put(100,"");
        countBuckets.put(200,"");
        countBuckets.put(300,"");
        countBuckets.put(500,"");
        countBuckets.put(700,"");
        countBuckets.put(999999,"");

        //time buckets
        timeBuckets = new SparseArray<String>();
        timeBucketKeys = new int[]{0, 2, 5, 10, 20, 30, 60, 120, 180, 240, 300, 86400};
        timeBuckets.put(0,"");
        timeBuckets.put(2,"");
        timeBuckets.put(5,"");
        timeBuckets.put(10,"");
        timeBuckets.put(20,"");
        timeBuckets.put(30,"");
        timeBuckets.put(60,"");
        timeBuckets.put(120,"");
        timeBuckets.put(180,"");
        timeBuckets.put(240,"");
        timeBuckets.put(300,"");
        timeBuckets.put(86400,"");

        //duration buckets(second)
        durationBuckets = new SparseArray<String>();
        durationBucketKeys = new int[]{};

        durationBuckets.put(0,"");
        durationBuckets.put(10,"");
        durationBuckets.put(30,"");
        durationBuckets.put(60,"");
        durationBuckets.put(120,"");
        durationBuckets.put(300,"");
        durationBuckets.put(600,"");
        durationBuckets.put(1200,"");
        durationBuckets.put(1800,"");
        durationBuckets.put(3600,"");
        durationBuckets.put(7200,"");
        durationBuckets.put(86400,"");

        //size buckets
        sizeBuckets = new SparseArray<String>();
        sizeBucketKeys = new int[] {};
        // Keys are megabytes, which formatSize turns into byte thresholds. SparseArray keeps its
        // keys sorted, so the order of these put calls does not matter.
        sizeBuckets.put(0,"");
        sizeBuckets.put(5,"");
        sizeBuckets.put(10,"");
        sizeBuckets.put(20,"");
        sizeBuckets.put(50,"");
        sizeBuckets.put(100,"");
        sizeBuckets.put(200,"");
        sizeBuckets.put(500,"");
        sizeBuckets.put(1000,"");
        sizeBuckets.put(2000,"");
        sizeBuckets.put(5000,"");
        sizeBuckets.put(999999,"");
    }

    /**
     * Returns null for null input. second is checked before first, so when both are true the
     * second flag decides the label.
     */
    public static String getConnectionLabel(Pair<Boolean, Boolean> info) {
        if (info == null)
            return null;

        if (info.second)
            return "";

        if (info.first)
            return "";

        return "";
    }

    /**
     * Seconds from 0 to 86399 fall into a bucket labelled by its upper key: 45 lies in [30,60) and
     * gets the label stored under 60. Negative values and values of 86400 or more match no range
     * and yield null.
     */
    public static String getTimeLabel(long seconds){

        return findTimeLabel(seconds, timeBucketKeys, timeBuckets);
    }

    /**
     * Ranges are half-open, with the lower key included. The loop starts at 1 so that keys[i-1] is
     * always valid.
     */
    private static String findTimeLabel(long key, int[] keys, SparseArray<String> values) {
        String label = null;
        long keyNow = key;
        try {
            for (int i = 1; i < keys.length; i++) {
                if (inRange(keyNow, keys[i-1], keys[i])) {
                    label = values.get(keys[i]);
                    break;
                }
            }
        } catch (Exception e){

        }

        Logger.d("", "" + label);
        return label;
    }

    /**
     * countThresholds has no entries, so the loop never runs and every count gets the after-loop
     * label.
     */
    public static String getCountLabel(int count) {
        return findCountLabel(count, countThresholds);
    }
    /**
     * An exact hit on the first threshold, or on one exactly 1 above its predecessor, yields that
     * number alone. A value below the first threshold yields that threshold alone. Otherwise the
     * threshold below the value is concatenated with the first one above it. With {0,1,5}, the
     * value 1 returns "1", and 3 passes 0 and 1 and stops at 5, giving formatBytes(1) then
     * formatBytes(5).
     */
    public static String findCountLabel(int count, int[] thresholds){
        int value = count;

        int min = 0;
        int max = 0;
        for (int i = 0; i < thresholds.length; i++) {
            if (value == thresholds[i] && (0 == i || (thresholds[i] - thresholds[i - 1] == 1))){
                min = thresholds[i];
                return String.valueOf(min);
            }

            if (value >= thresholds[i]) {
                continue;
            }

            if (i == 0){
                min = thresholds[i];
                return "" + formatBytes(min);
            }
            min = thresholds[i-1];
            max = thresholds[i];
            return "" + formatBytes(min) + "" + formatBytes(max);
        }
        // above every threshold: label with the last one; an empty list, such as spareIntsC, has
        // none, and its label stays empty
        return thresholds.length == 0 ? "" : "" + formatBytes(thresholds[thresholds.length - 1]);
    }

    /**
     * sizeThresholds has no entries, so every size gets the after-loop label.
     */
    public static String getSizeLabel(long byteNum) {
        return findSizeLabel(byteNum, sizeThresholds);
    }

    /**
     * Same walk as findCountLabel but without the exact-hit rule. With thresholds {0, 5 MB, 10
     * MB}, 7 MB stops at 10 MB and gives formatBytes(5 MB) followed by formatBytes(10 MB). A
     * negative value stops at index 0.
     */
    public static String findSizeLabel(long value, long[] thresholds){
        long min = 0;
        long max = 0;
        long valueBytes = value;
        for (int i = 0; i < thresholds.length; i++) {
            if (valueBytes >= thresholds[i]) {
                continue;
            }

            if (i == 0){
                min = thresholds[i];
                return "" + formatBytes(min);
            }
            min = thresholds[i-1];
            max = thresholds[i];
            return "" + formatBytes(min) + "" + formatBytes(max);
        }
        // above every threshold: label with the last one; an empty list, such as sizeThresholds, has
        // none, and its label stays empty
        return thresholds.length == 0 ? "" : "" + formatBytes(thresholds[thresholds.length - 1]);
    }

    /** The report bucket of a byte count; the buckets are sizeBuckets' keys, in MB. */
    public static String formatSize(long byteNum) {
        // Key 5 becomes 5242880 bytes, so 7000000 bytes lands between the 5 and 10 MB thresholds.
        // The 1024L factor keeps the product in long, because the 999999 key would overflow int.
        long[] thresholds = new long[sizeBuckets.size()];
        for (int i = 0; i < thresholds.length; i++) {
            thresholds[i] = sizeBuckets.keyAt(i) * 1024L * 1024L;
        }
        return findSizeLabel(byteNum, thresholds);
    }

    public static String formatDuration(float seconds) {
        return getDurationLabel(seconds);
    }

    public static String getDurationLabel(float totalTime) {
        return findDurationLabel(totalTime, durationThresholds);
    }

    /**
     * Float form of findCountLabel, rendered with formatSeconds. With durationThresholds, 3
     * returns formatSeconds(3), 7 gives formatSeconds(5) then formatSeconds(10), and 4000 passes
     * 3600 and gets the after-loop label. thresholds must be non-empty, because the final line
     * indexes its last entry.
     */
    public static String findDurationLabel(float duration, float[] thresholds) {
        float min = 0;
        float max = 0;
        for (int i = 0; i < thresholds.length; i++) {
            if (Float.compare(duration, thresholds[i]) == 0 && (0 == i || (thresholds[i] - thresholds[i - 1] == 1f))){
                min = thresholds[i];
                return formatSeconds(min);
            }

            if (duration >= thresholds[i]) {
                continue;
            }

            if (i == 0){
                min = thresholds[i];
                return "" + formatSeconds(min);
            }
            min = thresholds[i-1];
            max = thresholds[i];
            return "" + formatSeconds(min) + "" + formatSeconds(max);
        }
        // above every threshold: label with the last one
        return "" + formatSeconds(thresholds[thresholds.length - 1]);
    }

    /**
     * Picks the largest divisor the value reaches: 1024, 1048576 or 1073741824. For example,
     * 5242880 bytes is divided by 1048576, and 5.0 is passed to Strings.format. The division is
     * done in float, so fractions are kept.
     */
    public static String formatBytes(float bytes) {
        String label = "";
        long div = 1;
        String unit = "";
        if (bytes >= 1024){
            unit = "";
            div = 1024;
        }
        if (bytes >= 1024 * 1024){
            unit = "";
            div = 1024 * 1024;
        }
        if (bytes >= 1024 * 1024 * 1024){
            unit = "";
            div = 1024 * 1024 * 1024;
        }
        label = Strings.format("", bytes/div) + unit;
        return label;
    }

    /**
     * Same scheme with divisors of 60, 3600 and 86400: 5400 seconds reaches 3600 but not 86400, so
     * 1.5 is formatted.
     */
    public static String formatSeconds(float seconds) {
        String label = "";
        long div = 1;
        String unit = "";
        if (seconds >= 60){
            unit = "";
            div = 60;
        }
        if (seconds >= 60 * 60){
            unit = "";
            div = 60 * 60;
        }
        if (seconds >= 60 * 60 * 24){
            unit = "";
            div = 60 * 60 * 24;
        }
        label = Strings.format("", seconds/div) + unit;
        return label;
    }

    private static boolean inRange(long input, long lower, long upper) {
        return input >= lower && input < upper;
    }
}
