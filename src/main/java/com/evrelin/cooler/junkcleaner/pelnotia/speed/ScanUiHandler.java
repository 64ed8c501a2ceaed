/*
 * Handler bound to the main looper, so runnables posted from worker threads run on the UI thread,
 * whichever thread created the handler.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * The battery saver's main-thread handler: the scan and clean threads post their screen updates
 * through it.
 */
public class ScanUiHandler extends Handler {
    final BatterySaverActivity activity;

    public ScanUiHandler(BatterySaverActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
