/*
 * Holds the inputs of one sync check and answers it against the current clock.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Whether the cloud config is due to be synced again: when forced, or when the interval has passed
 * since the last sync.
 */
public class RetryPolicy {

    private final long lastSyncMillis;
    private final long intervalMillis;
    private final boolean force;

    public RetryPolicy(long lastSyncMillis, long intervalMillis, boolean force) {
        this.lastSyncMillis = lastSyncMillis;
        this.intervalMillis = intervalMillis;
        this.force = force;
    }

    public boolean shouldRetry() {
        // Example: with the last sync at 1000 and an interval of 600, at 1500 the 500 elapsed is
        // too short and at 1600 the 600 elapsed is enough; force wins regardless.
        return force || System.currentTimeMillis() - lastSyncMillis >= intervalMillis;
    }
}
