/*
 * Runs when a scan finishes: it stamps the session's last update time, resets the controller, then
 * shows the scan result and refreshes the result page.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanFinishCallback extends AsyncCallback {
    final DiskCleanActivity activity;

    public DiskCleanFinishCallback(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception exc) {
        DiskCleanActivity.getSessionState(this.activity).lastUpdateTime = System.currentTimeMillis();
        // The reset comes before the result is shown and refreshed, so both of those calls see the
        // controller after its reset.
        DiskCleanActivity.getController(this.activity).reset();
        DiskCleanActivity.showScanResult(this.activity);
        DiskCleanActivity.refreshResultPage(this.activity);
    }
}
