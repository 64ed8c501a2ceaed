/*
 * Receives ad events for the complete-ad feed and passes each ad, its card and the time value to
 * the scheduler, as a task that also holds this listener and its feed view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

public class CompleteAdLoadListener implements AdListener3 {

    final CompleteAdFeedView feedView;

    public CompleteAdLoadListener(CompleteAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onAdEvent(AdItem2 ad, CardItem card, long timeDiff) {

        TaskScheduler.schedule(new CompleteAdEventTask(this, ad, card, timeDiff));
    }
}
