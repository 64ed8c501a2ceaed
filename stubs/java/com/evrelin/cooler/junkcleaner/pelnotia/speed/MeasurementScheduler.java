// Stand-in for the measurement SDK's worker scheduler (zzfc) that AppComponent starts and stops
// (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Whether the measurement worker runs.
 */
public class MeasurementScheduler {
    private boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
