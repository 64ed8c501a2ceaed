/*
 * Walks external storage for APK files through JunkScanner.findApkFiles and groups them by parent
 * folder, in the order the folders are first found. Each folder becomes one category whose
 * children are BaseItem rows with name, path, APK type and size. Progress goes out per file
 * through sendScanProgress, and totalSize sums every file's length.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the APK files on storage for the file-tool card: one group per folder holding APKs,
 * reported through the ExtendedScanCallback like the other media scanners.
 */
public class ApkFileScanner extends BaseJunkScanner {

    public ApkFileScanner(ExtendedScanCallback callback) {
        super(0, callback);
    }

    @Override
    public void scan() {
        // Reset first so that a repeated scan does not add onto the previous total.
        totalSize = 0;
        Map<String, ItemGroup<BaseItem>> folders = new LinkedHashMap<>();
        for (File file : JunkScanner.findApkFiles(Environment.getExternalStorageDirectory(), new ArrayList<File>())) {
            // Cancellation is checked only between files. Groups added so far stay in place, and
            // totalSize covers only the files already seen.
            if (isCancelled()) {
                break;
            }
            String folder = file.getParent();
            ItemGroup<BaseItem> group = folders.get(folder);
            if (group == null) {
                group = new ItemGroup<>(0, new File(folder).getName());
                group.setDescription(folder);
                group.children = new ArrayList<>();
                folders.put(folder, group);
                addCategory(group);
            }
            group.children.add(new BaseItem(file.getName(), file.getAbsolutePath(),
                    "application/vnd.android.package-archive", file.length()));
            totalSize += file.length();
            sendScanProgress(file.getAbsolutePath());
        }
    }
}
