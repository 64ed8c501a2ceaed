/*
 * Drains the scanner's pending media types and scans each one in turn.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

class ScanTask extends BaseTask {
    final ScanHandler handler;

    ScanTask(ScanHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void run() {
        final List<MediaType> types = new ArrayList<>();
        // The queue is copied and cleared under its lock, and scanning runs after the lock is
        // released, so new types can be queued in the meantime.
        synchronized (this.handler.scanner.pendingTypes) {
            types.addAll(this.handler.scanner.pendingTypes);
            this.handler.scanner.pendingTypes.clear();
        }
        for (final MediaType type : types) {
            this.handler.scanner.scan(type);
        }
    }
}
