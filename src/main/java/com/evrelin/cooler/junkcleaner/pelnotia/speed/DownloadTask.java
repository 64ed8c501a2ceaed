/*
 * Abstract so that concrete downloads can add their own data. The fields are plain, unsynchronized
 * state changed through the setters, for example the total length set by the executor's
 * reportProgress.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A download of the download executor: its id, how many bytes are done of how many, and when it
 * last moved.
 */
public abstract class DownloadTask {

    private String id;
    private long completedLength;
    private long totalLength;
    private long updateTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCompletedLength(long completedLength) {
        this.completedLength = completedLength;
    }

    public long getCompletedLength() {
        return completedLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /**
     * Stamps the current wall-clock time in milliseconds.
     */
    public void markUpdated() {
        updateTime = System.currentTimeMillis();
    }
}
