package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;
import java.util.Stack;

public class FileUtils
{
    /**
     * Returns the text after the last '.', or the input unchanged when it is null, empty, has no
     * dot, or ends with a dot; "a.tar.gz" gives "gz" and "noext" gives "noext".
     */
    public static String getExtension(final String s) {
        String substring = s;
        if (s != null) {
            substring = s;
            if (s.length() > 0) {
                final int lastIndex = s.lastIndexOf(46);
                substring = s;
                if (lastIndex > -1) {
                    substring = s;
                    if (lastIndex < s.length() - 1) {
                        substring = s.substring(lastIndex + 1);
                    }
                }
            }
        }
        return substring;
    }

    public static boolean fileExists(final String s) {
        return s != null && new File(s).exists();
    }

    /**
     * A null or regular file is never an empty directory; a directory whose listing fails (null)
     * counts as empty.
     */
    public static boolean isEmptyDirectory(final File file) {
        if (file != null && !file.isFile()) {
            final String[] list = file.list();
            return list == null || list.length == 0;
        }
        return false;
    }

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
     * Walks with an explicit stack instead of recursion, so deep trees cannot overflow the call
     * stack; only regular file lengths are summed, and unreadable directories add nothing.
     */
    public static long getDirectorySize(final File file) {
        final Stack<File> stack = new Stack<File>();
        stack.push(file);
        long n = 0L;
        while (!stack.isEmpty()) {
            final File[] listFiles = stack.pop().listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (int i = 0; i < listFiles.length; ++i) {
                    if (listFiles[i].isDirectory()) {
                        stack.push(listFiles[i]);
                    }
                    else {
                        n += listFiles[i].length();
                    }
                }
            }
        }
        return n;
    }

    /**
     * Sums only direct children, and adds a subdirectory's own length() rather than its contents.
     */
    public static long getFlatDirectorySize(final File file) {
        final File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            long n = 0L;
            for (int length = listFiles.length, i = 0; i < length; ++i) {
                n += listFiles[i].length();
            }
            return n;
        }
        return 0L;
    }

    public static long deleteContents(final File file, final boolean b) {
        return deleteContentsFiltered(file, b, true);
    }

    /**
     * Deletes files under file and returns the bytes counted as freed. b keeps the root folder
     * itself; b2 set to false spares recent or protected files. Sizes are added before delete(),
     * so a failed delete still counts.
     */
    public static long deleteContentsFiltered(final File file, final boolean b, final boolean b2) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = 0L;
        if (file == null || !file.exists()) {
            return n;
        }
        final Stack<File> stack = new Stack<File>();
        final Stack<File> stack2 = new Stack<File>();
        stack2.push(file);
        long n2 = 0L;
        while (!stack2.isEmpty()) {
            final File file2 = stack2.pop();
            if (file2.isFile()) {
                // Negative age means a future timestamp; such files are never treated as recent.
                final long n3 = currentTimeMillis - file2.lastModified();
                long n4;
                if (n3 < CleanConfig.getInstance().getNotDeleteIntervalMillis()) {
                    n4 = 1L;
                }
                else {
                    n4 = 0L;
                }
                int n5;
                if (n3 < 0L) {
                    n5 = 0;
                }
                else {
                    n5 = 1;
                }
                final boolean b3 = n5 != 0 && n4 != 0;
                // recently modified or protected files are kept unless b2 forces deletion
                final boolean isProtected = b3 || DeleteItemConverter.isProtectedFile(file2);
                if (!b2 && isProtected) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("avoid delete file ");
                    sb2.append(file2.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", sb2.toString());
                }
                else {
                    n2 += getFileSize(file2);
                    final StringBuilder sb = new StringBuilder();
                    sb.append("delete file ");
                    sb.append(file2.delete());
                    sb.append(" ");
                    sb.append(file2.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", sb.toString());
                }
            }
            else if (file2.isDirectory()) {
                final File[] listFiles = file2.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    // Directories go onto a second stack and are removed only after all files,
                    // since a folder cannot be deleted while it still holds entries.
                    stack.push(file2);
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append("push file ");
                    sb4.append(file2.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", sb4.toString());
                    for (int length = listFiles.length, i = 0; i < length; ++i) {
                        if (b2 && listFiles[i].isFile()) {
                            n2 += getFileSize(listFiles[i]);
                            final StringBuilder sb5 = new StringBuilder();
                            sb5.append("delete file ");
                            sb5.append(listFiles[i].delete());
                            sb5.append(" ");
                            sb5.append(listFiles[i].getAbsolutePath());
                            Logger.debug("cleansdk_onekeyclear", sb5.toString());
                        }
                        else {
                            stack2.push(listFiles[i]);
                            final StringBuilder sb6 = new StringBuilder();
                            sb6.append("push file ");
                            sb6.append(listFiles[i].getAbsolutePath());
                            Logger.debug("cleansdk_onekeyclear", sb6.toString());
                        }
                    }
                }
                else if (!b || (b && !file2.equals(file))) {
                    final StringBuilder sb7 = new StringBuilder();
                    sb7.append("delete folder ");
                    sb7.append(file2.delete());
                    sb7.append(" ");
                    sb7.append(file2.getAbsolutePath());
                    Logger.debug("cleansdk_onekeyclear", sb7.toString());
                }
            }
        }
        // Pops in reverse push order, so deeper folders go before their parents; a parent still
        // holding skipped items just fails to delete.
        while (!stack.isEmpty()) {
            final File file3 = stack.pop();
            if (!b || (b && !file3.equals(file))) {
                final StringBuilder sb8 = new StringBuilder();
                sb8.append("delete folder ");
                sb8.append(file3.delete());
                sb8.append(" ");
                sb8.append(file3.getAbsolutePath());
                Logger.debug("cleansdk_onekeyclear", sb8.toString());
            }
        }
        return n2;
    }
}
