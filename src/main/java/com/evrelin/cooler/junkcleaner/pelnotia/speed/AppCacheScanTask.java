/*
 * Background task that sends the size requests through the manager and then arms the scan timeout.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

class AppCacheScanTask extends BackgroundTask {
    final List packages;
    final long timeout;
    final AppCacheManager manager;

    AppCacheScanTask(AppCacheManager manager, List packages, long timeout) {
        super();
        this.manager = manager;
        this.packages = packages;
        this.timeout = timeout;
    }

    @Override
    public void execute() {
        manager.scanPackages(packages);
        // The timeout is counted from the moment all requests have been issued, not from the start
        // of the scan.
        manager.handler.postDelayed(manager.timeoutRunnable, timeout);
    }

    @Override
    public void callback(Exception e) {
    }
}
