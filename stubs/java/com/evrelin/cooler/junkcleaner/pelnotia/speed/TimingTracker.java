// Stand-in for the mobile-ads SDK's timing tracker (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Measures ad timings with a clock.
 */
public class TimingTracker {
    final Clock clock;

    public TimingTracker(Clock clock) {
        this.clock = clock;
    }
}
