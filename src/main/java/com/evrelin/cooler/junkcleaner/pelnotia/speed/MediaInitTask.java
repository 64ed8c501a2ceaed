/*
 * Background task queued by MediaManager's constructor. It starts the folder watcher, then runs a
 * media scan, and logs how long both took. Any exception is logged and swallowed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class MediaInitTask extends BaseTask
{
    final MediaManager manager;

    MediaInitTask(MediaManager mediaManager, String name)
    {
        super(name);

        manager = mediaManager;
    }

    @Override
    public void execute() {
        try {

            TaggedTimer timer = new TaggedTimer().start();

            // The watcher starts before the scan. An exception from either skips the timing log.
            this.manager.localProvider.start();
            this.manager.mediaScanner.scan();

            MediaRegistry.log("local provider init delta:" + timer.elapsedMillis());
        } catch (Exception e) {
            Logger.e("Media.Provider", "init failed!", e);
        }
    }
}
