package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The name several callers give to a {@link BackgroundTask}: execute on a worker, callback on the
 * main thread.
 */
public abstract class Task extends BackgroundTask {
}
