/*
 * Describes a scanned video. Its path is only read, while title, duration and mime type are
 * written back, with duration and mime type as strings.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A video file whose title, duration and mime type MediaFileScanner fills from the file's tags.
 */
public interface VideoItem {
    String getPath();

    String getTitle();

    void setTitle(String title);

    void setDuration(String duration);

    void setMimeType(String mimeType);
}
