/*
 * Runs one pass, started by start(), over the data source's item map and deletes every entry whose
 * path is no longer a regular file, then logs how many went. The whole pass holds the data
 * source's monitor, so code that also locks on it sees the map before or after the pass, never
 * partway through.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;
import java.util.Iterator;

/**
 * The media index's local provider: keeps the stored items in step with the disk by dropping those
 * whose files are gone. It runs once when the media library starts, before the scan.
 */
public class FolderWatcher {
    private final MediaDataSource dataSource;

    public FolderWatcher(MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void start() {
        watch();
    }

    /** Drops the items whose files no longer exist. */
    public void watch() {
        int removed = 0;
        synchronized (dataSource) {
            Iterator<MediaItem> iterator = dataSource.items.values().iterator();
            while (iterator.hasNext()) {
                if (!new File(iterator.next().path).isFile()) {
                    // Removing through the values iterator deletes the map entry itself and is the
                    // only way to drop entries mid-iteration without a
                    // ConcurrentModificationException.
                    iterator.remove();
                    removed++;
                }
            }
        }
        MediaRegistry.log("local provider dropped " + removed + " missing items");
    }
}
