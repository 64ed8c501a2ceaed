package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named queue of download tasks: each submitted task runs through the handler on the
 * scheduler's workers, and the progress listeners hear how far each has come.
 */
public class DownloadTaskExecutor {

    /** Hears the progress of a download. */
    public interface ProgressListener {
        void onProgress(DownloadTask task, long total, long completed);
    }

    private final String name;
    private final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();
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

    public void addProgressListener(ProgressListener listener) {
        listeners.add(listener);
    }

    /** Runs the task on a worker; a failure is logged under the executor's name. */
    public void submit(final DownloadTask task) {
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
        for (ProgressListener listener : listeners) {
            listener.onProgress(task, total, completed);
        }
    }
}
