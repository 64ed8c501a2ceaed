/*
 * Runs on every broadcast the feed view registered it for. Each broadcast queues a check through
 * TaskScheduler. The feed view's static registered flag is shared between the view and this
 * receiver, so only the first check that finds a network unregisters and acts.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.ResultDialogFeedView;

/**
 * Waits for the network when the result dialog feed loaded without one: once connected it stops
 * listening and preloads the near ads.
 */
public class ScreenReceiver2 extends BroadcastReceiver {

    final ResultDialogFeedView feedView;

    public ScreenReceiver2(ResultDialogFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                Pair<Boolean, Boolean> network = AppConfig.getNetworkState(feedView.context);
                // Because && binds tighter than ||, this returns when neither network flag is set,
                // or when the view no longer counts this receiver as registered.
                if (!network.first && !network.second || !ResultDialogFeedView.isReceiverRegistered(feedView)) {
                    return;
                }
                // The flag is cleared before unregistering. A callback queued by a later broadcast
                // then stops at the registered check instead of unregistering again, which
                // Context.unregisterReceiver rejects with an IllegalArgumentException.
                ResultDialogFeedView.setReceiverRegistered(feedView, false);
                feedView.context.unregisterReceiver(ScreenReceiver2.this);
                feedView.trackExposure(100);
            }
        }, 0L, 500L);
    }
}
