/*
 * Applies index changes to a MediaDataSource's item map while holding a lock on that same object,
 * which is the lock its synchronized query methods take, so a read never sees a half-made change.
 * hiddenFolders keeps exact folder paths, not their subfolders, and addItem checks it for each new
 * item.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The write side of the media index: adds and drops items in the store and keeps which folders a
 * ".nomedia" file hides, so the items of such a folder stay hidden.
 */
public class MediaCache {
    private final MediaDataSource dataSource;
    private final Set<String> hiddenFolders = new HashSet<>();

    public MediaCache(MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** Indexes the item, hidden when asked or when its folder is hidden. */
    public void addItem(MediaItem item, boolean hidden) {
        synchronized (dataSource) {
            // item.folder must be set before this call, as MediaScanner.fillItem does.
            item.hidden = hidden || hiddenFolders.contains(item.folder);
            dataSource.items.put(item.path, item);
        }
    }

    public void removeItem(String path) {
        synchronized (dataSource) {
            dataSource.items.remove(path);
        }
    }

    /** A ".nomedia" file came into (hidden) or left the folder: its items follow. */
    public void updateFolder(String folder, boolean hidden) {
        synchronized (dataSource) {
            if (hidden) {
                hiddenFolders.add(folder);
            } else {
                hiddenFolders.remove(folder);
            }
            // Only items whose folder equals this path change; items in subfolders keep their
            // flag.
            for (MediaItem item : dataSource.items.values()) {
                if (folder.equals(item.folder)) {
                    item.hidden = hidden;
                }
            }
        }
    }

    /** Drops every item in the folder and the folders below it. */
    public void removeFolder(String folder) {
        // The trailing separator keeps "/a/b" from matching items under "/a/bc".
        String prefix = folder + File.separator;
        synchronized (dataSource) {
            hiddenFolders.remove(folder);
            Iterator<MediaItem> iterator = dataSource.items.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().path.startsWith(prefix)) {
                    iterator.remove();
                }
            }
        }
    }
}
