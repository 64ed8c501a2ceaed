/*
 * Forwards each card event unchanged to a FeedEventTask run through TaskScheduler, passing this
 * listener as the task's route back to the feed view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.MainFeedView;

/**
 * Hears the main page's loaded cards and hands each to a {@link FeedEventTask} on the main thread.
 */
public class FeedDataListener implements AdListener3 {

    /**
     * Read by FeedEventTask.
     */
    final MainFeedView feedView;

    public FeedDataListener(MainFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onAdEvent(AdItem2 adItem, CardItem card, long elapsed) {
        TaskScheduler.schedule(new FeedEventTask(this, adItem, card, elapsed));
    }
}
