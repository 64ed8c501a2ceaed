/*
 * The task's name is applied to the worker thread only while execute runs.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A named piece of background work with no main-thread part. Subclasses put the work in
 * {@link #execute} or {@link #run}; the worker thread carries the name while it runs.
 */
public abstract class BaseTask implements Runnable {
    private final String name;

    public BaseTask(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        // The previous name is saved so a pooled thread gets its own name back afterwards.
        String previousName = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            // Restored in finally, so the thread drops this task's name even when execute throws.
            thread.setName(previousName);
        }
    }

    /**
     * A no-op by default; a subclass that overrides run instead bypasses the renaming.
     */
    public void execute() {
    }
}
