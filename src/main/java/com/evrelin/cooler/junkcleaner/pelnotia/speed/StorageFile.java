/*
 * Only fromPath builds one. The File never changes, but getDocumentFile checks existence on every
 * call, so the same object can return null later if the location goes away.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * A storage location given by its file-system path, with the DocumentFile that reaches it while it
 * exists.
 */
public class StorageFile {
    private final File file;

    private StorageFile(File file) {
        this.file = file;
    }

    /** Null for a null path. */
    public static StorageFile fromPath(String path) {
        return path == null ? null : new StorageFile(new File(path));
    }

    public File getFile() {
        return file;
    }

    /** The document for the location, or null when nothing is there. */
    public DocumentFile getDocumentFile() {
        return file.exists() ? DocumentFile.fromFile(file) : null;
    }
}
