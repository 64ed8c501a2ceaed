/*
 * Runs after a connectivity broadcast. Once the network reports connected, it clears the
 * registered flag, unregisters the receiver, schedules a redraw of the visible rows and tracks
 * exposure with 100. While still offline it does nothing and leaves the receiver registered for
 * the next broadcast.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

class CompleteAdReconnectTask extends AsyncCallback {

    final CompleteAdNetworkReceiver receiver;

    CompleteAdReconnectTask(CompleteAdNetworkReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callback(Exception ex) {
        Pair connectivity = AppConfig.getNetworkState(this.receiver.feedView.context);
        if (((Boolean) connectivity.first).booleanValue() || ((Boolean) connectivity.second).booleanValue()) {
            // Clearing the flag lets a later offline load register the receiver again.
            CompleteAdFeedView.setReceiverRegistered(this.receiver.feedView, false);
            this.receiver.feedView.context.unregisterReceiver(CompleteAdFeedView.getScreenReceiver(this.receiver.feedView));
            TaskScheduler.schedule(new CompleteAdRefreshTask(this));
            this.receiver.feedView.trackExposure(100);
        }
    }
}
