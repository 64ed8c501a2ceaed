/*
 * Boxes two primitive longs into a Pair, used for the total and used RAM in bytes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Pair;

/**
 * Two byte counts handed back together: the device's total RAM (first) and the RAM in use
 * (second).
 */
public class LongPair extends Pair<Long, Long> {
    public LongPair(long first, long second) {
        super(first, second);
    }
}
