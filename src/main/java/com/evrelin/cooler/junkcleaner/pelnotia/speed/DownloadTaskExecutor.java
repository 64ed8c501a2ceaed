/*
 * The name only labels log lines. The handler must be set before a submitted task runs, because
 * the worker calls it without a null check.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A named queue of download tasks: each submitted task runs through the handler on the
 * scheduler's workers, and each task keeps how far it has come.
 */
public class DownloadTaskExecutor {

    private final String name;
    private TaskHandler handler;
    private TaskScheduler scheduler;

    public DownloadTaskExecutor(String name) {
        this.name = name;
    }

    public void setTaskHandler(TaskHandler handler) {
        this.handler = handler;
    }

    public void setScheduler(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Runs the task on a worker; a failure is logged under the executor's name. */
    public void submit(final DownloadTask task) {
        // The task runs asynchronously. Only a TaskException is caught and logged, as "id:
        // message", so any other exception reaches the worker.
        TaskScheduler.execute(() -> {
            try {
                handler.execute(task);
            } catch (TaskException e) {
                LogUtil.warn(name, task.getId() + ": " + e.getMessage());
            }
        });
    }

    public void reportProgress(DownloadTask task, long total, long completed) {
        task.setTotalLength(total);
    }
}
