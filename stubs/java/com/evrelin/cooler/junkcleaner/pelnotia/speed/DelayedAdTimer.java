// Stand-in for the mobile-ads SDK's delayed timer (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Times ad refreshes on a scheduler, starting after a delay.
 */
public class DelayedAdTimer implements AdTimer {
    final AdClock clock;
    final long delayMillis;
    final ScheduledExecutorService scheduler;

    public DelayedAdTimer(AdClock clock, long delayMillis, ScheduledExecutorService scheduler) {
        this.clock = clock;
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }
}
