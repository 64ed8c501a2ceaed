/*
 * All work goes to one shared cached pool of daemon threads, and every main-thread step is posted
 * through a Handler on the main looper. A BackgroundTask's error is caught on the worker and
 * handed to its callback, so callback always runs, with null on success.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one task executor. A {@link Runnable} runs on a worker thread; a
 * {@link BackgroundTask} runs {@code execute} on a worker and then {@code callback} on the main
 * looper with what execute threw; a plain {@link AsyncCallback} runs its callback on the main
 * looper. {@code schedule(task, delay, uiDelay)} waits {@code delay} before starting and
 * {@code uiDelay} more before the callback. The other names callers use stand for the same calls.
 */
public class TaskScheduler {
    /**
     * Daemon threads don't keep the JVM from exiting, and the cached pool reuses idle threads.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });

    private static Handler mainHandler() {
        // A new Handler is made on each call, but all of them post to the same main looper.
        return new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }

    public static void execute(AsyncCallback task) {
        schedule(task, 0, 0);
    }

    public static void schedule(AsyncCallback task, long delay) {
        schedule(task, delay, 0);
    }

    public static void schedule(final AsyncCallback task, long delay, final long uiDelay) {
        if (!(task instanceof BackgroundTask)) {
            // For a task that isn't a BackgroundTask, only its callback runs, with null, after
            // delay plus uiDelay.
            mainHandler().postDelayed(() -> task.callback(null), delay + uiDelay);
            return;
        }
        Runnable background = () -> {
            Exception error = null;
            try {
                ((BackgroundTask) task).execute();
            } catch (Exception e) {
                error = e;
            }
            // Copied into a final local so the lambda can capture it.
            final Exception result = error;
            mainHandler().postDelayed(() -> task.callback(result), uiDelay);
        };
        if (delay > 0) {
            // The delay is timed on the main looper, then the work moves to a worker. E.g. (500,
            // 200) starts execute after 500 ms and calls back 200 ms after execute ends.
            mainHandler().postDelayed(() -> WORKERS.execute(background), delay);
        } else {
            WORKERS.execute(background);
        }
    }

    public static void submit(Runnable task) { execute(task); }

    public static void submit(AsyncCallback task) { execute(task); }

    public static void schedule(Runnable task) { execute(task); }

    public static void schedule(AsyncCallback task) { execute(task); }

    public static void run(AsyncCallback task) { execute(task); }

    public static void post(AsyncCallback task) { execute(task); }

    public static void postDelayed(AsyncCallback task, long delay, long uiDelay) { schedule(task, delay, uiDelay); }
}
