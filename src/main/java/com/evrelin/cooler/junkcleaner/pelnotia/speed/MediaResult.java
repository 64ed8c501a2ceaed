/*
 * An immutable snapshot built by MediaDataSource.queryCategory; complete reflects the flags at the
 * moment of the query.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The summary of one media kind: how many visible files the index holds, their total size, and
 * whether the index was complete (a full scan done and none running) when it was read.
 */
public class MediaResult {
    public final MediaType type;
    public final int count;
    public final long totalSize;
    public final boolean complete;

    public MediaResult(MediaType type, int count, long totalSize, boolean complete) {
        this.type = type;
        this.count = count;
        this.totalSize = totalSize;
        this.complete = complete;
    }
}
