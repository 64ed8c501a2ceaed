/*
 * One method; a failure is reported by throwing a TaskException that carries its code.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Does the work of a download executor's task.
 */
public interface TaskHandler {
    void execute(DownloadTask task) throws TaskException;
}
