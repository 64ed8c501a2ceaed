/*
 * Reacts to broadcasts by checking, through a scheduled task, whether the network is up; the first
 * time it is, the receiver unregisters itself from the page's context, clears the page's
 * registered flag, then refreshes the adapter and exposure tracking.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.DeviceInfoFeedView;

/**
 * Waits for the network on the device-info page: once connected it stops listening, redraws the
 * visible cards and starts the loads of cards near the screen.
 */
public class InfoScreenReceiver extends BroadcastReceiver {

    final DeviceInfoFeedView feedView;

    public InfoScreenReceiver(DeviceInfoFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                Pair<Boolean, Boolean> state = AppConfig.getNetworkState(feedView.context);
                // Stays registered while neither network flag is true; the registered flag also
                // stops a check from a later broadcast from unregistering twice, which
                // unregisterReceiver would reject.
                if (!state.first && !state.second || !DeviceInfoFeedView.isReceiverRegistered(feedView)) {
                    return;
                }
                // The flag is cleared before unregistering, so later checks return early.
                DeviceInfoFeedView.setReceiverRegistered(feedView, false);
                feedView.context.unregisterReceiver(InfoScreenReceiver.this);
                feedView.adapter.notifyDataSetChanged();
                feedView.trackExposure(100);
            }
        }, 0L, 500L);
    }
}
