package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class ScanItem extends BaseItem {
    private String folderPath;
    /**
     * This field hides any lastModified of the same name in the superclasses.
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
    public void refresh() {
        MediaFileScanner.fillAudioMetadata(this);
    }

}
