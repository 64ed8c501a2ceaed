/*
 * Holds the mutable progress of one disk-clean session for its activity: pause and cancel flags,
 * accumulated elapsed time and the last update timestamp, all starting false or zero.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CleanSessionState {
    final DiskCleanActivity activity;
    boolean paused = false;
    public long elapsedTime;
    /**
     * Set to the current millisecond clock when a scan finishes, by DiskCleanFinishCallback.
     */
    long lastUpdateTime = 0;
    boolean cancelled;

    private CleanSessionState(DiskCleanActivity activity) {
        this.activity = activity;
        this.cancelled = false;
        this.elapsedTime = 0;
    }

    /**
     * The only public constructor; the marker argument is ignored and construction goes to the
     * private constructor.
     */
    public CleanSessionState(DiskCleanActivity activity, DefaultConstructorMarker constructorMarker) {
        this(activity);
    }
}
