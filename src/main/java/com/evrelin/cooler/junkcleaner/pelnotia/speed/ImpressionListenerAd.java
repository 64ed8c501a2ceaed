/*
 * Turns an ad event from the interstitial feed into a redraw: the loaded card becomes the only
 * child of the event's ad item, and the adapter row of the matching group is refreshed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.InterstitialAdFeedView;

/**
 * Hears the interstitial feed's loaded cards and shows each on the main thread as its
 * placeholder's active card.
 */
public class ImpressionListenerAd implements AdListener3 {

    final InterstitialAdFeedView feedView;

    public ImpressionListenerAd(InterstitialAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onAdEvent(final AdItem2 adItem, final CardItem card, long elapsed) {
        // The work runs later through TaskScheduler, not inside the event call.
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                // Events for items the feed no longer maps, or that carry no card, are dropped.
                AdItem2 group = InterstitialAdFeedView.getAdItems(feedView).get(adItem);
                if (group == null || card == null) {
                    return;
                }
                adItem.getChildCards().clear();
                adItem.getChildCards().add(card);
                // A group missing from the adapter gives a negative index and no refresh.
                int index = feedView.adapter.indexOfCard(group);
                if (index >= 0) {
                    feedView.adapter.notifyItemChanged(index);
                }
            }
        });
    }
}
