/*
 * On each connectivity broadcast, schedules a reconnect check with the arguments 0 and 500. It
 * passes itself to the check so that the task can reach feedView.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

public class CompleteAdNetworkReceiver extends BroadcastReceiver {


    final CompleteAdFeedView feedView;

    public CompleteAdNetworkReceiver(CompleteAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskScheduler.schedule(new CompleteAdReconnectTask(this), 0L, 500L);
    }

}
