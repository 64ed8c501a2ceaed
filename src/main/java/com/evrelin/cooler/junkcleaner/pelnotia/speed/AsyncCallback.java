/*
 * The base type TaskScheduler accepts; BackgroundTask extends it to add a worker-thread part.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A task whose work is done on the main thread: TaskScheduler calls {@link #callback} there, with
 * the error of the background part when there was one, else null.
 */
public abstract class AsyncCallback {

    public abstract void callback(Exception error);
}
