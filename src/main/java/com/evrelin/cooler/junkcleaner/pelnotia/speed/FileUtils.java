/*
 * Offers path helpers: suffix extraction, existence and emptiness checks, size totals, and
 * deletion of a file or folder tree. The size and delete walks use an explicit stack instead of
 * recursion, so deep trees don't grow the call stack. deleteContents and deleteContentsFiltered
 * share one routine. It asks CleanConfig for the keep-recent interval and DeleteItemConverter for
 * protected files, logs each step under one debug tag, and removes folders only after their
 * contents have been handled.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;
import java.util.Stack;

public class FileUtils
{
    /**
     * Returns the text after the last occurrence of the searched character. Null input, empty
     * input, no occurrence, or the character in the final position all return the input unchanged.
     */
    public static String getExtension(final String path) {
        String substring = path;
        if (path != null) {
            substring = path;
            if (path.length() > 0) {
                final int lastIndex = path.lastIndexOf(46);
                substring = path;
                if (lastIndex > -1) {
                    substring = path;
                    if (lastIndex < path.length() - 1) {
                        substring = path.substring(lastIndex + 1);
                    }
                }
            }
        }
        return substring;
    }

    public static boolean fileExists(final String path) {
        return path != null && new File(path).exists();
    }

    /**
     * True for any non-file whose listing is null or empty, so a path that does not exist, or a
     * folder that cannot be listed, also counts as empty. Null returns false.
     */
    public static boolean isEmptyDirectory(final File file) {
        if (file != null && !file.isFile()) {
            final String[] list = file.list();
            return list == null || list.length == 0;
        }
        return false;
    }

    /**
     * Returns 0 for a null or missing path, the length for a plain file, and the walked content
     * total for anything else.
     */
    public static long getPathSize(final File file) {
        final long n = 0L;
        if (file == null || !file.exists()) {
            return n;
        }
        if (file.isFile()) {
            return getFileSize(file);
        }
        return getDirectorySize(file);
    }

    public static long getFileSize(final File file) {
        return file.length();
    }

    /**
     * Depth-first walk over a stack: folders are pushed and every other entry adds its length. The
     * folders' own length values are never added, and a folder whose listing is null or empty
     * contributes nothing.
     */
    public static long getDirectorySize(final File file) {
        final Stack<File> pending = new Stack<File>();
        pending.push(file);
        long total = 0L;
        while (!pending.isEmpty()) {
            final File[] listFiles = pending.pop().listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (int i = 0; i < listFiles.length; ++i) {
                    if (listFiles[i].isDirectory()) {
                        pending.push(listFiles[i]);
                    }
                    else {
                        total += listFiles[i].length();
                    }
                }
            }
        }
        return total;
    }

    /**
     * Sums length() of direct children only, so a subfolder adds its own length value rather than
     * its contents. Unlike getPathSize, it does not accept a null file.
     */
    public static long getFlatDirectorySize(final File file) {
        final File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            long total = 0L;
            for (int length = listFiles.length, i = 0; i < length; ++i) {
                total += listFiles[i].length();
            }
            return total;
        }
        return 0L;
    }

    /**
     * Runs the filtered delete with force on, so the age and protection checks never spare
     * anything.
     */
    public static long deleteContents(final File file, final boolean keepRoot) {
        return deleteContentsFiltered(file, keepRoot, true);
    }

    /**
     * Deletes files under file and returns the bytes counted as freed. keepRoot keeps the root
     * folder itself; force set to false spares recent or protected files. Sizes are added before
     * delete(), so a failed delete still counts.
     */
    public static long deleteContentsFiltered(final File file, final boolean keepRoot, final boolean force) {
        // One timestamp taken at the start is used for every age check in this call.
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = 0L;
        if (file == null || !file.exists()) {
            return n;
        }
        final Stack<File> folders = new Stack<File>();
        final Stack<File> pending = new Stack<File>();
        pending.push(file);
        long freedBytes = 0L;
        while (!pending.isEmpty()) {
            final File current = pending.pop();
            // If file itself is a plain file it is handled here, and keepRoot has no effect on it.
            if (current.isFile()) {
                final long age = currentTimeMillis - current.lastModified();
                long withinInterval;
                if (age < CleanConfig.getInstance().getNotDeleteIntervalMillis()) {
                    withinInterval = 1L;
                }
                else {
                    withinInterval = 0L;
                }
                int notInFuture;
                if (age < 0L) {
                    notInFuture = 0;
                }
                else {
                    notInFuture = 1;
                }
                // A file counts as recent only when its age is zero or more and under the
                // configured interval. With 60000 ms configured, a file modified 30 s ago is
                // recent, while one stamped in the future has a negative age and is not.
                final boolean isRecent = notInFuture != 0 && withinInterval != 0;
                // recently modified or protected files are kept unless force is set
                final boolean isProtected = isRecent || DeleteItemConverter.isProtectedFile(current);
                if (!force && isProtected) {
                    final StringBuilder avoidLog = new StringBuilder();
                    avoidLog.append("avoid delete file ");
                    avoidLog.append(current.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", avoidLog.toString());
                }
                else {
                    freedBytes += getFileSize(current);
                    final StringBuilder deleteLog = new StringBuilder();
                    deleteLog.append("delete file ");
                    deleteLog.append(current.delete());
                    deleteLog.append(" ");
                    deleteLog.append(current.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", deleteLog.toString());
                }
            }
            else if (current.isDirectory()) {
                // With force on, direct file children are deleted here without being queued.
                // Otherwise every child is queued, so each file goes through the recent and
                // protected check above. The folder itself is remembered for deletion after the
                // walk.
                final File[] listFiles = current.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    folders.push(current);
                    final StringBuilder pushFolderLog = new StringBuilder();
                    pushFolderLog.append("push file ");
                    pushFolderLog.append(current.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", pushFolderLog.toString());
                    for (int length = listFiles.length, i = 0; i < length; ++i) {
                        if (force && listFiles[i].isFile()) {
                            freedBytes += getFileSize(listFiles[i]);
                            final StringBuilder deleteChildLog = new StringBuilder();
                            deleteChildLog.append("delete file ");
                            deleteChildLog.append(listFiles[i].delete());
                            deleteChildLog.append(" ");
                            deleteChildLog.append(listFiles[i].getAbsolutePath());
                            Logger.debug("cleansdk_onekeyclear", deleteChildLog.toString());
                        }
                        else {
                            pending.push(listFiles[i]);
                            final StringBuilder pushChildLog = new StringBuilder();
                            pushChildLog.append("push file ");
                            pushChildLog.append(listFiles[i].getAbsolutePath());
                            Logger.debug("cleansdk_onekeyclear", pushChildLog.toString());
                        }
                    }
                }
                else if (!keepRoot || (keepRoot && !current.equals(file))) {
                    final StringBuilder deleteFolderLog = new StringBuilder();
                    deleteFolderLog.append("delete folder ");
                    deleteFolderLog.append(current.delete());
                    deleteFolderLog.append(" ");
                    deleteFolderLog.append(current.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", deleteFolderLog.toString());
                }
            }
        }
        // Folders pop in reverse order of discovery, so children, which are pushed after their
        // parent, are deleted first. A folder that still holds spared files makes delete() return
        // false and stays in place.
        while (!folders.isEmpty()) {
            final File folder = folders.pop();
            if (!keepRoot || (keepRoot && !folder.equals(file))) {
                final StringBuilder deleteEmptiedLog = new StringBuilder();
                deleteEmptiedLog.append("delete folder ");
                deleteEmptiedLog.append(folder.delete());
                deleteEmptiedLog.append(" ");
                deleteEmptiedLog.append(folder.getAbsolutePath());
                Logger.debug("cleansdk_onekeyclear", deleteEmptiedLog.toString());
            }
        }
        return freedBytes;
    }
}
