/*
 * Relays each broadcast it receives to the progress view it was built with, one notifyProgress
 * call per broadcast.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatteryClearProgressView;

/**
 * Counts each "app stopped" broadcast of the battery saver's clean on its progress view.
 */
public class ForceCloseReceiver extends BroadcastReceiver {
    final BatteryClearProgressView view;

    public ForceCloseReceiver(BatteryClearProgressView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are never read, so any broadcast this receiver is registered for
        // counts as one more step.
        BatteryClearProgressView.notifyProgress(view);
    }
}
