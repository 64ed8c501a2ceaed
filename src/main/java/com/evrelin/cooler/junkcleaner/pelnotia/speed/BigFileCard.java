/*
 * A card that carries a file list, a count and a total size, each set separately.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The big-files card of the device-info page: the big files found and their count and size.
 */
public class BigFileCard extends CardItem {

    private long totalSize;
    private int fileCount;
    /**
     * Starts as an empty list, so getFiles is non-null until setFiles is given null.
     */
    private List<File> files = new ArrayList<>();

    public BigFileCard(AdOptions adOptions) {
        super(adOptions);
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        // The count is stored apart from the list and is not derived from its size.
        this.fileCount = fileCount;
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        // Keeps the list passed in rather than a copy, so later changes the caller makes to it
        // show through getFiles.
        this.files = files;
    }
}
