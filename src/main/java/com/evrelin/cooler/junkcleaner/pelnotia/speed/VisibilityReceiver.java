/*
 * A one-shot network wait for the game boost feed. Every broadcast schedules a check. The first
 * check that finds a connection while the view still marks this receiver as registered clears that
 * mark, unregisters the receiver, redraws the adapter and calls trackExposure. Later checks see
 * the cleared mark and do nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.GameBoostFeedView;

/**
 * Waits for the network on the game boost page: once connected it stops listening, redraws the
 * cards and starts the loads of cards near the screen.
 */
public class VisibilityReceiver extends BroadcastReceiver {

    /**
     * Package-private so the scheduled callback can reach the view's context, adapter and
     * registration flag.
     */
    final GameBoostFeedView feedView;

    public VisibilityReceiver(GameBoostFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check runs through TaskScheduler rather than directly in onReceive.
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                Pair<Boolean, Boolean> state = AppConfig.getNetworkState(feedView.context);
                // Because && binds tighter than ||, this reads as "no connection of either kind,
                // or already unregistered". The second test stops a burst of broadcasts from
                // unregistering twice; a second unregisterReceiver throws
                // IllegalArgumentException.
                if (!state.first && !state.second || !GameBoostFeedView.isReceiverRegistered(feedView)) {
                    return;
                }
                // The flag is cleared before unregistering, so any check queued after this one
                // returns early.
                GameBoostFeedView.setReceiverRegistered(feedView, false);
                feedView.context.unregisterReceiver(VisibilityReceiver.this);
                feedView.adapter.notifyDataSetChanged();
                feedView.trackExposure(100);
            }
        }, 0L, 500L);
    }
}
