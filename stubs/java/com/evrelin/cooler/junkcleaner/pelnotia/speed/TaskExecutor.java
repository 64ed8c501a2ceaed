// Stand-in for the mobile-ads SDK's listening executor (zzdzv) (outside code); it runs each task on
// the calling thread.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Callable;

/**
 * Runs a task and hands back its result as a PendingResult.
 */
public class TaskExecutor {
    public <T> PendingResult<T> submit(Callable<T> task) {
        PendingResult<T> result = new PendingResult<>();
        try {
            result.complete(task.call());
        } catch (Exception e) {
            result.completeExceptionally(e);
        }
        return result;
    }
}
