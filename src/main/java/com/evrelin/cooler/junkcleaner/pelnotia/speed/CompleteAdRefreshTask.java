/*
 * Redraws the on-screen rows after the network comes back. It passes the first and last visible
 * positions to notifyItemRangeChanged, and reaches the feed view through the reconnect task and
 * its receiver.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

class CompleteAdRefreshTask extends AsyncCallback {

    final CompleteAdReconnectTask parentTask;

    CompleteAdRefreshTask(CompleteAdReconnectTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void callback(Exception ex) {
        this.parentTask.receiver.feedView.adapter.notifyItemRangeChanged(this.parentTask.receiver.feedView.layoutManager.findFirstVisibleItemPosition(), this.parentTask.receiver.feedView.layoutManager.findLastVisibleItemPosition());
    }
}
