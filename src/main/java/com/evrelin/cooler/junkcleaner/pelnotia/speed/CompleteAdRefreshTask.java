package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

class CompleteAdRefreshTask extends AsyncCallback {

    final CompleteAdReconnectTask parentTask;

    CompleteAdRefreshTask(CompleteAdReconnectTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void callback(Exception ex) {
        // The second argument is passed as an item count, but it holds the last visible position.
        CompleteAdFeedView.getAdapterForReceiver(this.parentTask.receiver.feedView).notifyItemRangeChanged(CompleteAdFeedView.getLayoutManagerForDialog(this.parentTask.receiver.feedView).findFirstVisibleItemPosition(), CompleteAdFeedView.getLayoutManagerForReceiver(this.parentTask.receiver.feedView).findLastVisibleItemPosition());
    }
}
