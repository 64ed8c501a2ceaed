/*
 * One shared poller per battery saver: getInstance makes a new one whenever a different activity
 * asks and stops the old chain first. start fixes the deadline and schedules the checks. Each
 * check schedules the next only while the running flag is still true and time remains, so stop or
 * reset ends the chain at its next tick.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * While the user is in the system settings to turn the accessibility service on, looks every
 * 500 ms whether it is on, and brings the battery saver back as soon as it is; gives up after the
 * timeout.
 */
public class ScanTaskManager {
    static final long POLL_MS = 500L;
    private static ScanTaskManager instance;

    private final BatterySaverActivity activity;
    private long timeout;
    private long deadline;
    private boolean running;

    private ScanTaskManager(BatterySaverActivity activity) {
        this.activity = activity;
    }

    public static synchronized ScanTaskManager getInstance(BatterySaverActivity activity) {
        // A new activity gets a new instance, so polls never restart a screen that is gone.
        if (instance == null || instance.activity != activity) {
            if (instance != null) {
                instance.stop();
            }
            instance = new ScanTaskManager(activity);
        }
        return instance;
    }

    /**
     * Returns this, so callers can chain setTimeout(...).start().
     */
    public ScanTaskManager setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public void start() {
        // Example: a timeout of 10000 ms allows about 20 checks, while a timeout of 0 leaves a
        // single check.
        deadline = System.currentTimeMillis() + timeout;
        running = true;
        poll();
    }

    public void stop() {
        running = false;
    }

    /** Stops and forgets the timeout. */
    public void reset() {
        stop();
        timeout = 0;
    }

    private void poll() {
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                // A stop between ticks makes this pending check do nothing.
                if (!running) {
                    return;
                }
                if (AppDetailsLauncher.isAccessibilityEnabled(activity.getApplicationContext())) {
                    // The flag is cleared first, so no further check runs after the restart.
                    running = false;
                    BatterySaverActivity.runRestartActivity(activity);
                } else if (System.currentTimeMillis() < deadline) {
                    poll();
                } else {
                    running = false;
                }
            }
        }, 0L, POLL_MS);
    }
}
