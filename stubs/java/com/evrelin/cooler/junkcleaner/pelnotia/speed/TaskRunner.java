// Stand-in for the cmd ad SDK's task runner (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs cmd ad work in the background or on the main thread.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void runInBackground(Runnable task) {
        TaskScheduler.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
