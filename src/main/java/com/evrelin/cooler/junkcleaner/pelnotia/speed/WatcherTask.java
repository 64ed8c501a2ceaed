/*
 * Background task that, when run, only calls watch on the given folder watcher.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class WatcherTask extends BaseTask {
    final FolderWatcher watcher;

    WatcherTask(FolderWatcher watcher, String name) {
        super(name);
        this.watcher = watcher;
    }

    @Override
    public void run() {
        this.watcher.watch();
    }
}
