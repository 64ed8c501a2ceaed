/*
 * The folder list is built from the prefix list, so both hold the same roots in the same order,
 * primary storage first.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * The storage roots scans and lists work under (the primary external storage and any removable
 * card), as paths to strip from shown paths or as folders.
 */
public class ExcludedPaths {

    public static ArrayList<String> getPrefixes(Context context) {
        ArrayList<String> prefixes = new ArrayList<>();
        prefixes.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        String sdCard = DocumentFileUtils.getSdCardRootPath();
        // The card root is added only when it is known, non-empty and different from the primary
        // path, so no root appears twice.
        if (sdCard != null && !sdCard.isEmpty() && !prefixes.contains(sdCard)) {
            prefixes.add(sdCard);
        }
        return prefixes;
    }

    public static ArrayList<File> load(Context context) {
        ArrayList<File> roots = new ArrayList<>(2);
        for (String prefix : getPrefixes(context)) {
            roots.add(new File(prefix));
        }
        return roots;
    }
}
