/*
 * A one-shot network wait for the interstitial feed. Each broadcast schedules a check. Once either
 * connection flag is true and the feed still waits, the wait flag is cleared, the receiver
 * unregisters itself and trackExposure starts the loads. Unlike the game boost receiver, it does
 * not redraw the adapter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.InterstitialAdFeedView;

/**
 * Waits for the network when the interstitial feed loaded without one: once connected it stops
 * listening and preloads the near ads.
 */
public class VisibilityReceiverAd extends BroadcastReceiver {

    /**
     * Package-private so the scheduled callback can reach the view's context and its waiting flag.
     */
    final InterstitialAdFeedView feedView;

    public VisibilityReceiverAd(InterstitialAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                Pair<Boolean, Boolean> network = AppConfig.getNetworkState(feedView.context);
                // This reads as (neither connection) || (no longer waiting). The second test keeps
                // later broadcasts from calling unregisterReceiver a second time, which would
                // throw IllegalArgumentException.
                if (!network.first && !network.second || !InterstitialAdFeedView.isWaitingForNetwork(feedView)) {
                    return;
                }
                // The flag is cleared first, so a check queued behind this one stops at the guard
                // above.
                InterstitialAdFeedView.setWaitingForNetwork(feedView, false);
                feedView.context.unregisterReceiver(VisibilityReceiverAd.this);
                feedView.trackExposure(100);
            }
        }, 0L, 500L);
    }
}
