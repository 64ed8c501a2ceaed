/*
 * Watches one directory for entries that are created, deleted or moved, and keeps the scanner's
 * media registry in step. Each event name is lower-cased and matched against the registry's music
 * and video patterns, or recognised as a .nomedia marker, and is then passed to the scanner. Media
 * files are added or removed one at a time, new folders are scanned whole, and losing the watched
 * directory removes it from the scanner.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.FileObserver;
import android.text.TextUtils;

import java.io.File;

class FileWatcher extends FileObserver {
    /**
     * Directory being watched: event names are resolved against it, and it is the folder updated
     * or removed on .nomedia and self events.
     */
    private String path;
    final MediaScanner scanner;

    public FileWatcher(MediaScanner scanner, String path) {
        // moved from, moved to, create, delete, delete self, move self
        super(path, 4032);
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void onEvent(int ev, String file) {
        try {
            // The .nomedia check ignores case, so .NOMEDIA also counts, and such a name skips type
            // and folder detection and keeps FILE.
            boolean isNoMedia = file != null && file.equalsIgnoreCase(".nomedia");
            // A null or empty name gives a null absolute path, and no folder check is then made.
            String absPath = TextUtils.isEmpty(file) ? null : new File(this.path, file).getAbsolutePath();
            MediaType type = MediaType.FILE;
            boolean isFolder = false;
            if (!isNoMedia) {
                if (file != null) {
                    String lowerCaseFile = file.toLowerCase();
                    if (lowerCaseFile.matches(MediaRegistry.musicPattern)) {
                        type = MediaType.MUSIC;
                    } else if (lowerCaseFile.matches(MediaRegistry.videoPattern)) {
                        type = MediaType.VIDEO;
                    } else {
                        type = MediaType.FILE;
                    }
                }
                // Only names that match neither pattern are checked on disk. For delete or
                // moved-from events the entry no longer exists at that path, so isDirectory
                // returns false.
                if (type == MediaType.FILE && absPath != null) {
                    isFolder = new File(absPath).isDirectory();
                }
            }
            MediaRegistry.log("on file changed, event: " + ev + ", name: " + absPath + ", isFolder: " + isFolder);
            // Masking with 4095 keeps the low event bits and drops higher flag bits, so a create
            // event that carries an extra flag still reaches case 256.
            switch (ev & 4095) {
                case 64: // moved from
                case 512: // delete
                    // A removed .nomedia marker updates the folder with false and refreshes both
                    // the video and music lists.
                    if (isNoMedia) {
                        this.scanner.registry.updateFolder(this.path, false);
                        this.scanner.refreshType(MediaType.VIDEO);
                        this.scanner.refreshType(MediaType.MUSIC);
                        return;
                    } else if (!isFolder && type != MediaType.FILE) {
                        this.scanner.registry.removeItem(absPath);
                        this.scanner.refreshType(type);
                        MediaRegistry.log("on file observer event delete or move by event: " + ev + ", remove item: " + absPath);
                        return;
                    } else {
                        return;
                    }
                case 128: // moved to
                case 256: // create
                    if (isNoMedia) {
                        this.scanner.registry.updateFolder(this.path, true);
                        this.scanner.refreshType(MediaType.VIDEO);
                        this.scanner.refreshType(MediaType.MUSIC);
                        return;
                    } else if (isFolder) {
                        this.scanner.scanFolder(absPath);
                        return;
                    } else {
                        if (type != MediaType.FILE) {
                            MediaItem item = this.scanner.findItem(type, absPath);
                            // A null from findItem drops the event with no change to the registry.
                            if (item == null) {
                                return;
                            }
                            // The item is filled with its parent directory and file name before it
                            // is added, and then only its own type is refreshed.
                            this.scanner.fillItem(item, FileUtils2.getParentPath(absPath), FileUtils2.getFileName(absPath));
                            this.scanner.registry.addItem(item, false);
                            this.scanner.refreshType(type);
                            MediaRegistry.log("on file observer event create or move to or modified, add item: " + absPath);
                            return;
                        }
                        return;
                    }
                case 1024: // delete self
                case 2048: // move self
                    // The watched directory itself was deleted or moved, so this watcher's own
                    // path is removed from the scanner.
                    this.scanner.removeDirectory(this.path);
                    MediaRegistry.log("on file observer event delete self or move self by event: " + ev + ", remove item: " + absPath);
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            LogUtil.logError("Media.FileScanner", e);
        }
    }
}
