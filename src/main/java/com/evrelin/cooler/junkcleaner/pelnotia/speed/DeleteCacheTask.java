/*
 * Runs as a BackgroundTask after a cache clean: it deletes each listed CleanItem path that still
 * exists, then tells the listener's callback that the clean finished.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

 class DeleteCacheTask extends BackgroundTask {
     final CacheCleanListener listener;


    DeleteCacheTask(CacheCleanListener cacheCleanListener) {

        listener = cacheCleanListener;

        }

        @Override
        public void execute() {

        for (Object item : listener.items) {
            CleanItem cleanItem = (CleanItem)item;
            AdData2 adData2 = AdData2.of(cleanItem.getPath2());
            Logger.log("PelnoTiaManager", "clean cache exist " + adData2.exists() + " " + cleanItem.getPath2());
            if (adData2.exists()) {

                adData2.delete();

            }

        }

        }

        @Override
        public void callback(Exception exc) {
            // The callback may be null. exc is not read, so onCleanFinished follows even a pass
            // that threw.
            if (listener.callback != null) {

                listener.callback.onCleanFinished();

            }

        }
    }
