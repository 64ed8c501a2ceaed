/*
 * Reports a failed scan to the disk-clean activity whenever it is called back, whatever exception
 * comes in, including null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean.DiskCleanActivity;

public class DiskCleanErrorCallback extends AsyncCallback {
    final DiskCleanActivity activity;

    public DiskCleanErrorCallback(DiskCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception exc) {
        DiskCleanActivity.onScanFailed(this.activity);
    }
}
