/*
 * Uses elapsedRealtime, which wall-clock changes don't affect. start returns this so calls can be
 * chained, and elapsedMillis called before start counts from boot.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.SystemClock;

/**
 * Measures how long a media-index step took, for its log lines.
 */
public class TaggedTimer {
    private long startTime;

    public TaggedTimer start() {
        startTime = SystemClock.elapsedRealtime();
        return this;
    }

    public long elapsedMillis() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
