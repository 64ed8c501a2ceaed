/*
 * Maps junk entries to the clean service's request objects and answers ignore-list lookups. Paths
 * are made relative by stripping the first matching storage root prefix. Each lookup opens the
 * shared database through DatabaseManager's counted open, always closes it, and checks both the
 * relative and the full path. Directory checks climb through the parent folders, with one lookup
 * per level.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.talnero.cleansdk.service.callback.DeleteItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns junk entries into the clean service's DeleteItems, turns paths into the storage-relative
 * form the ignore list keeps, and tells whether a path is on the ignore list.
 */
public class DeleteItemConverter {

    /**
     * The path relative to the storage root it lies under ("Android/data/x" for
     * "/storage/emulated/0/Android/data/x"); other paths are returned as they are.
     */
    public static String convertPath(String path) {
        if (path == null) {
            return null;
        }
        for (String prefix : ExcludedPaths.getPrefixes(AppContext.get())) {
            // The first matching prefix wins, and it must be followed by a separator. With prefix
            // "/storage/emulated/0" (19 characters), the substring from index 20 of
            // "/storage/emulated/0/Android/data/x" is "Android/data/x".
            if (path.startsWith(prefix + "/")) {
                return path.substring(prefix.length() + 1);
            }
        }
        return path;
    }

    public static String convert(String path) {
        return convertPath(path);
    }

    /**
     * One DeleteItem per entry: memory entries stop their package, others delete their selected
     * sub-items or, with none, their files or own path.
     */
    public static List<DeleteItem> convert(List<CleanItem> items) {
        List<DeleteItem> deleteItems = new ArrayList<>();
        if (items == null) {
            return deleteItems;
        }
        for (CleanItem item : items) {
            if (item.getType() == CleanType.MEMORY) {
                // Memory entries become a process-kind item with no path list, carrying
                // getFilePath() in the place the package goes.
                deleteItems.add(new DeleteItem(item.getName2(), item.getSize2(), DeleteItem.KIND_PROCESS,
                        item.getFilePath(), null));
                continue;
            }
            List<String> paths = new ArrayList<>();
            long size = 0;
            // Selected sub-items take precedence and their own sizes are summed. Sub-items of 10,
            // 20 and 30 with the last two selected give two paths and a size of 50.
            if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                for (JunkItem3 child : item.getChildren()) {
                    if (child.isSelected()) {
                        paths.add(child.getPath());
                        size += child.getSize();
                    }
                }
            } else if (item.getFiles() != null) {
                for (File file : item.getFiles()) {
                    paths.add(file.getAbsolutePath());
                }
                // The file-list and single-path cases carry the entry's full size.
                size = item.getSize2();
            } else if (!TextUtils.isEmpty(item.getPath2())) {
                paths.add(item.getPath2());
                size = item.getSize2();
            }
            // An entry with no path (nothing selected, no files, an empty own path) gives no
            // request at all.
            if (!paths.isEmpty()) {
                deleteItems.add(new DeleteItem(item.getName2(), size, DeleteItem.KIND_FILES, item.getFilePath(), paths));
            }
        }
        return deleteItems;
    }

    public static List<DeleteItem> toDeleteItems(List<CleanItem> items) {
        return convert(items);
    }

    /**
     * True when the path, as kept by the ignore list, is on it.
     */
    public static boolean isExcluded(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        DatabaseManager manager = DatabaseManager.getInstance(AppContext.get());
        try {
            SQLiteDatabase db = manager.open();
            // A match on either the relative form or the raw path counts.
            return CleanRecordDao.exists(db, convertPath(path)) || CleanRecordDao.exists(db, path);
        } finally {
            // Closing in finally balances every open, even when a lookup throws.
            manager.close();
        }
    }

    /**
     * True for an empty path or one on the ignore list.
     */
    public static boolean isInvalidPath(String path) {
        return TextUtils.isEmpty(path) || isExcluded(path);
    }

    /**
     * True when the path or a folder above it is on the ignore list.
     */
    public static boolean isExcludedDir(String path) {
        // Starts at the path itself and climbs to the root: for "/a/b" it checks "/a/b", then
        // "/a", then "/". A null path gives false.
        for (File file = path == null ? null : new File(path); file != null; file = file.getParentFile()) {
            if (isExcluded(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExcludedPath(String path) {
        return isExcludedDir(path);
    }

    public static boolean isProtectedFile(File file) {
        return isExcludedDir(file.getAbsolutePath());
    }
}
