/*
 * Because it extends AsyncCallback, a BackgroundTask can be passed wherever a main-thread-only
 * task is accepted; execute declares throws Exception.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A task in two parts: TaskScheduler runs {@link #execute} on a worker thread, then
 * {@link #callback} on the main thread with what execute threw, or null.
 */
public abstract class BackgroundTask extends AsyncCallback {

    public abstract void execute() throws Exception;
}
