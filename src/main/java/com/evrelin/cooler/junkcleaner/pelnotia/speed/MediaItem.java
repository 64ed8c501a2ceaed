/*
 * Type, path, size and modified time come from the file at creation; folder and name are set later
 * by MediaScanner.fillItem, duration from media metadata, and hidden by MediaCache.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One music or video file in the media index: its kind, where it is, its size, when it changed,
 * how long it plays, and whether a ".nomedia" file hides its folder.
 */
public class MediaItem {
    public final MediaType type;
    public final String path;
    public final long size;
    public final long modified;
    public long duration;
    public String folder;
    public String name;
    public boolean hidden;

    public MediaItem(MediaType type, String path, long size, long modified) {
        this.type = type;
        this.path = path;
        this.size = size;
        this.modified = modified;
    }
}
