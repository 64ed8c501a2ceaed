/*
 * Expands a path template into the matching paths on disk and their combined size. The template
 * holds one directory level matched by a regex, marked with "<<<". It is split twice: on "<<<" to
 * get the parent directory, and on "/" to find the regex piece and the fixed suffix after it. Each
 * child of the parent whose name contains a match yields one path, and FileUtils.getPathSize adds
 * that path's size. Failures return null, never a partial result.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileScanner {
    /**
     * Matches the children of the directory before "<<<" against the regex after it,
     * appends the rest of the path and sums the sizes of the resulting paths.
     */
    public static ScanResult2 scan(String pathPattern) {
        return scan(pathPattern, null);
    }

    public static ScanResult2 scan(String pathPattern, List<String> paths) {
        try {
            String[] segments = pathPattern.split("<<<");
            String dir = segments[0];
            File root = new File(dir);
            if (!root.exists()) return null;

            // Example: "/sdcard/x/<<<cache\d+/files" gives parent "/sdcard/x/", regex "cache\d+"
            // and postFix "/files". The regex itself cannot contain "/".
            String[] pieces = pathPattern.split("/");
            String regex = null;
            int regexIndex = 0;
            String postFix = "";
            for (int i = 0; i < pieces.length; i++) {
                if (pieces[i].contains("<<<")) {
                    regex = pieces[i].split("<<<")[1];
                    regexIndex = i;
                }
                // postFix collects the pieces after the regex piece, and stays empty when the
                // regex sits in the first piece.
                if (i > regexIndex && regexIndex != 0) {
                    postFix = postFix + File.separator + pieces[i];
                }
            }

            if (TextUtils.isEmpty(regex)) return null;

            Pattern pattern = Pattern.compile(regex);
            List<String> matches = new ArrayList<String>();
            long size = 0;

            String[] dirs = root.list();
            for (String one : dirs) {
                Matcher matcher = pattern.matcher(one);
                // find() accepts a match anywhere in the name, and the path keeps only the matched
                // text. A child named "oldcache12" becomes "/sdcard/x/cache12/files".
                if (matcher.find()) {
                    String path = dir + matcher.group() + postFix;
                    matches.add(path);
                    // The caller's list gets the same paths appended and is not cleared first.
                    if (paths != null) {
                        paths.add(path);
                    }
                    size += FileUtils.getPathSize(new File(path));
                }
            }
            ScanResult2 result = new ScanResult2();
            result.paths = matches;
            result.totalSize = size;

            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
