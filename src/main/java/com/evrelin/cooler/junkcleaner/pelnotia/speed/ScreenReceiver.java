/*
 * Broadcast receiver tied to one MainFeedView: every broadcast schedules a check 500 ms later. The
 * first check that finds a connection unregisters the receiver, refreshes the visible rows and
 * calls trackExposure. The view's registered flag is cleared before unregistering, so later
 * pending checks stop early.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

/**
 * Waits for the network when the main feed loaded without one: once connected it stops listening,
 * redraws the rows on screen and preloads the near ads.
 */
public class ScreenReceiver extends BroadcastReceiver {

    final MainFeedView feedView;

    public ScreenReceiver(MainFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                Pair<Boolean, Boolean> network = AppConfig.getNetworkState(feedView.context);
                // Returns while both network flags are false, or when an earlier check has already
                // unregistered; this keeps unregisterReceiver from running twice, which would
                // throw IllegalArgumentException.
                if (!network.first && !network.second || !MainFeedView.isReceiverRegistered(feedView)) {
                    return;
                }
                MainFeedView.setReceiverRegistered(feedView, false);
                feedView.context.unregisterReceiver(ScreenReceiver.this);
                int first = feedView.layoutManager.findFirstVisibleItemPosition();
                int last = feedView.layoutManager.findLastVisibleItemPosition();
                // With no visible row the first position is -1 and nothing is refreshed;
                // otherwise, for example, positions 2 to 5 refresh 4 rows.
                if (first >= 0) {
                    feedView.adapter.notifyItemRangeChanged(first, last - first + 1);
                }
                feedView.trackExposure(100);
            }
        }, 0L, 500L);
    }
}
