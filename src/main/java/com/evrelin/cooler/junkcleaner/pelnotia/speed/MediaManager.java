/*
 * Process-wide singleton that wires a data source to a cache, a scanner and a folder watcher.
 * Creating it queues MediaInitTask, so the first getInstance call starts the background start and
 * scan. Queries pass the MediaRegistry scanning and ready flags through to the data source, which
 * receives the current scan state with each request.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

public class MediaManager {
    private static volatile MediaManager instance;
    private MediaCache cache;

    private MediaDataSource dataSource;

    MediaScanner mediaScanner;
    FolderWatcher localProvider;

    /**
     * Double-checked locking with volatile on instance.
     */
    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }

        return instance;
    }

    /**
     * The fields are assigned before the task is submitted because MediaInitTask reads
     * localProvider and mediaScanner from this instance.
     */
    private MediaManager() {
        dataSource = MediaDataFactory.create();
        cache = new MediaCache(dataSource);

        mediaScanner = new MediaScanner(dataSource, cache);
        localProvider = new FolderWatcher(dataSource);

        TaskScheduler.submit(new MediaInitTask(this, "Media.Init"));
    }

    /**
     * Static flag in MediaRegistry, readable without creating the singleton.
     */
    public static void setEnabled(boolean enabled) {
        MediaRegistry.enabled = enabled;
    }

    public static boolean isEnabled() {
        return MediaRegistry.enabled;
    }

    /**
     * max is passed to the data source as the limit, and the call is timed for the log.
     */
    public List<MediaItem> queryItems(MediaType type, String filterId, int max) {
        TaggedTimer timer = new TaggedTimer().start();

        List<MediaItem> items = dataSource.queryItems(type, filterId, MediaRegistry.scanning, MediaRegistry.ready, max);

        MediaRegistry.log("queryItems type: " + type.name() + ", size: " + items.size() + ", limit: " + max + "\nelapsed time: " + timer.elapsedMillis());

        return items;
    }

    public int countItems(MediaType type) {
        return dataSource.countItems(type, MediaRegistry.scanning, MediaRegistry.ready);
    }

    public MediaResult queryCategory(MediaType type) {
        return dataSource.queryCategory(type, MediaRegistry.scanning, MediaRegistry.ready);
    }
}
