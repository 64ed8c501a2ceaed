/*
 * The code is kept apart from the message and is read back with getCode.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Why a download task failed: a code (12 for the cache file) and a message, with a detail.
 */
public class TaskException extends Exception {

    private final int code;

    public TaskException(int code, String message) {
        super(message);
        this.code = code;
    }

    public TaskException(int code, String message, String detail) {
        // A null detail leaves the message unchanged; "timeout" with the detail "read" gives
        // "timeout (read)".
        super(message + (detail == null ? "" : " (" + detail + ")"));
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
