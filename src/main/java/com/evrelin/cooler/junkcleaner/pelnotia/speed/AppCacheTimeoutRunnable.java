/*
 * Runs on the handler's looper after the scan timeout and reports the finish if the observer has
 * not already done so.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class AppCacheTimeoutRunnable implements Runnable {
    final AppCacheManager manager;

    AppCacheTimeoutRunnable(AppCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.debug("AppCacheManager", "AppCacheManager timeout runnable isNotify=" + manager.notified);
        // Once notified is set, a later finish from the observer is skipped.
        if (!manager.notified) {
            manager.notified = true;
            manager.callback.onScanFinished();
        }
    }
}
