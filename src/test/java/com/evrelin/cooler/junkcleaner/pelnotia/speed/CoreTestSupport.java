package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Test helper: lets the main looper and the TaskScheduler workers run for a stretch of app time. */
public class CoreTestSupport {

    public static void settle(long millis) {
        for (long passed = 0; passed < millis; passed += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
