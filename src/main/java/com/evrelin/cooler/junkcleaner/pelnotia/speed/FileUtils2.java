/*
 * Static helpers over StatFs, File and java.nio copying; each space query builds a fresh StatFs,
 * and a path StatFs rejects yields 0 instead of an exception.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Space figures of a storage volume, in bytes, the parts of a file path and a file copy.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    private static StatFs statOf(String path) {
        try {
            return new StatFs(path);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static long getTotalBytes(String path) {
        StatFs stat = statOf(path);
        return stat == null ? 0 : stat.getTotalBytes();
    }

    public static long getAvailableBytes(String path) {
        StatFs stat = statOf(path);
        return stat == null ? 0 : stat.getAvailableBytes();
    }

    public static long getTotalSpace(String path) {
        return getTotalBytes(path);
    }

    public static long getFreeSpace(String path) {
        return getAvailableBytes(path);
    }

    public static long getUsedSpace(String path) {
        // Two separate StatFs reads, so figures can shift between them; an unreadable path gives 0
        // minus 0, which is 0.
        return getTotalBytes(path) - getAvailableBytes(path);
    }

    /** The free space of the internal data volume. */
    public static long getAvailableDataBytes() {
        return getAvailableBytes(Environment.getDataDirectory().getPath());
    }

    public static String getParentPath(String path) {
        String parent = new File(path).getParent();
        // A root or bare name has no parent; an empty string stands in for null.
        return parent == null ? "" : parent;
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** Copies a file's bytes over another file. */
    public static void copyFile(AdData2 from, AdData2 to) throws java.io.IOException {
        // REPLACE_EXISTING overwrites the target; without it an existing target would make the
        // copy throw.
        java.nio.file.Files.copy(from.toFile().toPath(), to.toFile().toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
