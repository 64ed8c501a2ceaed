/*
 * Audio file item that keeps a folder path, which also serves as the artist, and its own
 * lastModified value. Its refresh hands the item to MediaFileScanner.fillAudioMetadata, which
 * fills metadata through the title, artist and MIME type setters.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class ScanItem extends BaseItem implements AudioItem {
    private String folderPath;
    /**
     * Kept apart from BaseItem's time field; getTime and getLastModified return different values.
     */
    private long lastModified;

    public ScanItem(String fileName, long fileSize, String dirName, String filePath, String type) {
        super(fileName, filePath, type, fileSize);
        this.folderPath = dirName;
    }

    public String getFolderPath() {
        return this.folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public void setTitle(String title) {
        this.name = title;
    }

    /**
     * The artist is kept as the folder path, as AudioJunkScanner builds these items.
     */
    @Override
    public String getArtist() {
        return this.folderPath;
    }

    @Override
    public void setArtist(String artist) {
        // Overwrites the folder path, so getFolderPath returns the artist after this call.
        this.folderPath = artist;
    }

    @Override
    public void setMimeType(String mimeType) {
        this.typeName = mimeType;
    }

    @Override
    public void refresh() {
        MediaFileScanner.fillAudioMetadata(this);
    }

}
