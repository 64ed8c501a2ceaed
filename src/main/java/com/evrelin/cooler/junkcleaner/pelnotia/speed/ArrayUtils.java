/*
 * Sizing and lookup helpers for primitive arrays. idealArraySize rounds a byte count up to a power
 * of two minus 12, and the int and long variants convert an element count to bytes and back. The
 * two binary searches look only at the first size entries, which the caller must keep sorted in
 * ascending order, and return either the index of the key or the bitwise complement of the slot
 * where it would be inserted.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Example: need 5 ints is 20 bytes, which rounds up to 52 (64 minus 12), so 13 ints fit.
     */
    public static int idealIntArraySize(int need) {
        return idealArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealArraySize(need * 8) / 8;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    static int binarySearchInts(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        // lo is the insertion point and starts at 0, so ~lo is negative; a caller can tell a miss
        // from a hit and recover the slot with ~result.
        return ~lo;  // value not present
    }


    static int binarySearchLongs(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    /**
     * Returns the first value of 2^i minus 12, from i = 4 upward, that is at least need: need 30
     * skips 4 and 20 and gets 52; a need beyond every candidate comes back unchanged.
     */
    public static int idealArraySize(int need) {
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;
        return need;
    }
}
