/*
 * Callback that starts the scan on the ProgressTicker's memory-clean activity; the ticker
 * schedules it when items remain after a scan.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.MemoryCleanActivity;

class NextCleanStepTask extends AsyncCallback {
    final ProgressTicker parent;

    NextCleanStepTask(ProgressTicker ticker) {
        this.parent = ticker;
    }

    @Override
    public void callback(Exception exc) {
        MemoryCleanActivity.startScan(parent.activity);
    }
}
