/*
 * Exactly one of file and document is set; each query checks file first and otherwise asks the
 * document. The path forms of create and createFolder build the same plain-file wrapper as of.
 * mkdirs, createFile and renameTo call file directly, so they need a plain-file instance.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;

/**
 * A file or folder the app reads, writes or deletes: either a plain java.io.File or, on storage
 * reached through the SD-card grant, an AndroidX DocumentFile. Deleting a folder deletes what it
 * holds.
 */
public class AdData2 {
    private final File file;
    private final DocumentFile document;

    private AdData2(File file, DocumentFile document) {
        this.file = file;
        this.document = document;
    }

    public static AdData2 of(String path) {
        return new AdData2(new File(path), null);
    }

    public static AdData2 of(DocumentFile document) {
        return new AdData2(null, document);
    }

    public static AdData2 create(AdData2 folder, String name) {
        // For a DocumentFile folder, toFile() is null, and java.io.File then resolves the name as
        // if no parent were given.
        return new AdData2(new File(folder.toFile(), name), null);
    }

    public static AdData2 create(String path) { return of(path); }

    public static AdData2 createFolder(String path) { return of(path); }

    /** The plain file; null for a DocumentFile. */
    public File toFile() {
        return file;
    }

    public boolean exists() {
        return file != null ? file.exists() : document.exists();
    }

    public boolean isDirectory() {
        return file != null ? file.isDirectory() : document.isDirectory();
    }

    public String getName() {
        return file != null ? file.getName() : document.getName();
    }

    public String getPath() {
        // For documents the path is the content URI as text, so it cannot be opened as a file
        // path; getAbsolutePath returns the same text.
        return file != null ? file.getPath() : document.getUri().toString();
    }

    public String getAbsolutePath() {
        return file != null ? file.getAbsolutePath() : getPath();
    }

    public long getSize() {
        return file != null ? file.length() : document.length();
    }

    public long getLastModified() {
        return file != null ? file.lastModified() : document.lastModified();
    }

    /** The entries of a folder; empty for a file or a folder that cannot be read. */
    public AdData2[] getChildren() {
        if (file != null) {
            File[] files = file.listFiles();
            // File.listFiles returns null when the path is not a folder or cannot be read, and
            // this turns that into an empty array.
            AdData2[] children = new AdData2[files == null ? 0 : files.length];
            for (int i = 0; i < children.length; i++) {
                children[i] = new AdData2(files[i], null);
            }
            return children;
        }
        DocumentFile[] documents = document.listFiles();
        AdData2[] children = new AdData2[documents.length];
        for (int i = 0; i < children.length; i++) {
            children[i] = new AdData2(null, documents[i]);
        }
        return children;
    }

    public boolean delete() {
        // Plain files are deleted depth-first; a DocumentFile uses its own delete.
        return file != null ? deleteTree(file) : document.delete();
    }

    private static boolean deleteTree(File target) {
        // Children go first because File.delete fails on a non-empty folder. Failed child deletes
        // are ignored, and the result only says whether target itself was removed.
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return target.delete();
    }

    public boolean mkdirs() {
        return file.mkdirs();
    }

    public boolean createFile() throws IOException {
        // Creates any missing parent folders first; createNewFile returns false when the file
        // already exists.
        file.getParentFile().mkdirs();
        return file.createNewFile();
    }

    public boolean renameTo(AdData2 target) {
        // Uses File.renameTo, so both sides must be plain files, and its boolean is the result.
        return file.renameTo(target.toFile());
    }

    @Override
    public String toString() {
        return getPath();
    }
}
