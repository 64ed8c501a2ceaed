/*
 * The contract between audio items and the scanner: getPath names the file to read, and the
 * setters take the values read from its tags.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An audio file whose title, artist and mime type MediaFileScanner fills from the file's tags.
 */
public interface AudioItem {
    String getPath();

    String getTitle();

    void setTitle(String title);

    String getArtist();

    void setArtist(String artist);

    void setMimeType(String mimeType);
}
