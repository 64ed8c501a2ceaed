/*
 * Support for tests that need the app to run for a while. remoteConfig writes the JSON that the
 * app reads as its remote config into the app's files directory. settle runs the main looper for a
 * fixed stretch of looper time, with short real sleeps so TaskScheduler worker threads can post
 * back.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Test helper: lets the main looper and the TaskScheduler workers run for a stretch of app time,
 * and writes the remote config file as the person running the app gives it.
 */
public class CoreTestSupport {

    public static void remoteConfig(String json) throws IOException {
        // The file is written under getFilesDir as remote_config.json and replaces any earlier
        // copy, so the last call wins.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote_config.json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void settle(long millis) {
        // Unlike runUntil there is no condition. The loop always makes ceil(millis / 50) steps.
        // For example, 120 ms gives steps at 0, 50 and 100, which is 150 ms of looper time and
        // about 60 ms of real sleep.
        for (long passed = 0; passed < millis; passed += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps going, so the looper still
                // moves the full stretch.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
