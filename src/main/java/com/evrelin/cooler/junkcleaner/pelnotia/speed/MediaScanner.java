/*
 * Builds and keeps up the media index. scan() walks external storage once, adds music and video
 * files through MediaCache, and registers a FileWatcher for each folder it visits, kept in
 * watchers with its path in MediaRegistry.scannedPaths. scan(type) recounts a kind at once and
 * tells MediaRegistry's watcher and per-type callbacks. refreshType instead queues the kind in
 * pendingTypes and posts a delayed message to ScanHandler on the main looper. The scanning and
 * ready flags set here decide what MediaDataSource's queries return.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills the media index from external storage: walks its folders for music and video files, watches
 * each folder with a FileWatcher for later changes, and after a change recounts the kinds it
 * touched, a moment later and once for many changes, telling the registry's listeners.
 */
public class MediaScanner {
    private static final int MSG_SCAN = 1;
    /**
     * Delay before a queued recount runs; each new request restarts it.
     */
    private static final long SCAN_DELAY_MS = 500L;

    final MediaCache registry;
    /**
     * Kinds that wait for a recount; a set, so repeated requests for one kind collapse. Guarded by
     * its own monitor.
     */
    final Set<MediaType> pendingTypes = new LinkedHashSet<>();
    private final MediaDataSource dataSource;
    private final ScanHandler handler;
    private final Map<String, FileWatcher> watchers = new HashMap<>();

    public MediaScanner(MediaDataSource dataSource, MediaCache cache) {
        this.dataSource = dataSource;
        this.registry = cache;
        this.handler = new ScanHandler(this, Looper.getMainLooper());
        // FileWatcher matches lower-cased names against these.
        if (MediaRegistry.musicPattern == null) {
            MediaRegistry.musicPattern = ".*\\.(mp3|wav|ogg|m4a|aac|flac|amr|wma|mid)";
        }
        if (MediaRegistry.videoPattern == null) {
            MediaRegistry.videoPattern = ".*\\.(mp4|3gp|mkv|avi|webm|mov|flv|wmv|ts|m4v)";
        }
    }

    /** The full scan of external storage; does nothing while the media library is turned off. */
    public void scan() {
        if (!MediaRegistry.enabled) {
            return;
        }
        // scanning stays true for the whole walk and is cleared in finally even if the walk
        // throws; ready is set only when the walk returns normally.
        MediaRegistry.scanning = true;
        try {
            scanFolder(Environment.getExternalStorageDirectory().getAbsolutePath());
        } finally {
            MediaRegistry.scanning = false;
        }
        MediaRegistry.ready = true;
        // Immediate recounts with scanning now false; scanFolder has also queued delayed requests
        // for both kinds.
        scan(MediaType.MUSIC);
        scan(MediaType.VIDEO);
    }

    /** Recounts one kind and tells the registry's listeners it changed. */
    public void scan(MediaType type) {
        // The count follows the current flags, so during a scan it covers only the items reached
        // so far.
        MediaRegistry.typeCounts.put(type, dataSource.countItems(type, MediaRegistry.scanning, MediaRegistry.ready));
        if (MediaRegistry.watcher != null) {
            MediaRegistry.watcher.onItemsResult(type);
        }
        List<DoneCallback> callbacks = MediaRegistry.itemsByType.get(type);
        if (callbacks != null) {
            for (DoneCallback callback : callbacks) {
                callback.onDone();
            }
        }
    }

    /** Asks for a recount of the kind; requests close together are served by one ScanTask. */
    public void refreshType(MediaType type) {
        synchronized (pendingTypes) {
            pendingTypes.add(type);
        }
        // Removing the pending message first merges close requests: requests at 0 ms and 300 ms
        // give one message at 800 ms, with both kinds queued.
        handler.removeMessages(MSG_SCAN);
        handler.sendEmptyMessageDelayed(MSG_SCAN, SCAN_DELAY_MS);
    }

    /**
     * Indexes the music and video files of the folder and the folders below it (leaving out those
     * whose names start with a dot) and watches each folder.
     */
    public void scanFolder(String path) {
        walk(new File(path));
        refreshType(MediaType.MUSIC);
        refreshType(MediaType.VIDEO);
    }

    private void walk(File folder) {
        File[] files = folder.listFiles();
        // A path that can't be listed returns here, before it is watched.
        if (files == null) {
            return;
        }
        String folderPath = folder.getAbsolutePath();
        watch(folderPath);
        // The folder is marked hidden before its files are added, so addItem hides them; the
        // .nomedia file itself is skipped below by the dot rule.
        if (new File(folder, ".nomedia").exists()) {
            registry.updateFolder(folderPath, true);
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                walk(file);
                continue;
            }
            String lowerCaseName = name.toLowerCase();
            // String.matches needs the whole name to match; music is tried first, so a name that
            // matches both counts as music.
            MediaType type = lowerCaseName.matches(MediaRegistry.musicPattern) ? MediaType.MUSIC
                    : lowerCaseName.matches(MediaRegistry.videoPattern) ? MediaType.VIDEO : MediaType.FILE;
            if (type == MediaType.FILE) {
                continue;
            }
            MediaItem item = findItem(type, file.getAbsolutePath());
            if (item != null) {
                fillItem(item, folderPath, name);
                registry.addItem(item, false);
            }
        }
    }

    private synchronized void watch(String folderPath) {
        // A folder that is already watched keeps its watcher, so a rescan starts no duplicate.
        if (watchers.containsKey(folderPath)) {
            return;
        }
        FileWatcher watcher = new FileWatcher(this, folderPath);
        watchers.put(folderPath, watcher);
        MediaRegistry.scannedPaths.add(folderPath);
        watcher.startWatching();
    }

    /**
     * The item for a media file with its size, time and play length, or null when the file is
     * gone or can't be read as media.
     */
    public MediaItem findItem(MediaType type, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        MediaItem item = new MediaItem(type, path, file.length(), file.lastModified());
        MetadataRetriever retriever = null;
        try {
            // A fresh retriever of the configured class is made per file; any failure here,
            // including a duration that isn't a number, leaves the file unindexed.
            retriever = MediaRegistry.processorClass.newInstance();
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                item.duration = Long.parseLong(duration);
            }
        } catch (Exception e) {
            MediaRegistry.log("not readable as media: " + path);
            return null;
        } finally {
            // A failed release is only logged and does not change the returned item.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    LogUtil.logError("Media.FileScanner", e);
                }
            }
        }
        return item;
    }

    public void fillItem(MediaItem item, String folder, String name) {
        // addItem reads folder to apply hidden folders, so this must run before it.
        item.folder = folder;
        item.name = name;
    }

    /** The watched folder is gone: stops watching it and below, and drops its items. */
    public void removeDirectory(String path) {
        String prefix = path + File.separator;
        // Same lock as watch, so no folder is registered while this subtree is being dropped.
        synchronized (this) {
            Iterator<Map.Entry<String, FileWatcher>> iterator = watchers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, FileWatcher> entry = iterator.next();
                if (entry.getKey().equals(path) || entry.getKey().startsWith(prefix)) {
                    entry.getValue().stopWatching();
                    MediaRegistry.scannedPaths.remove(entry.getKey());
                    iterator.remove();
                }
            }
        }
        // Items are dropped outside this lock, under MediaCache's lock on the data source, and
        // then both kinds are queued for a recount.
        registry.removeFolder(path);
        refreshType(MediaType.MUSIC);
        refreshType(MediaType.VIDEO);
    }
}
