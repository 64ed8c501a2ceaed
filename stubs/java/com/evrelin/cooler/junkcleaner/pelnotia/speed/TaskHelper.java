// Stand-in for the ShareMob ad SDK's background runner (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Runs ad SDK work off the main thread.
 */
public final class TaskHelper {
    private TaskHelper() {
    }

    public static void execute(Runnable task) {
        TaskScheduler.execute(task);
    }
}
