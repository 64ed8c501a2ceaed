/*
 * Same flow as the main-feed listener with the update written inline: the scheduled callback swaps
 * the new card into its placeholder and redraws only that group's row.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.ResultDialogFeedView;

/**
 * Hears the result dialog feed's loaded cards and shows each on the main thread as its
 * placeholder's active card.
 */
public class FeedDataListener2 implements AdListener3 {

    final ResultDialogFeedView feedView;

    public FeedDataListener2(ResultDialogFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onAdEvent(final AdItem2 adItem, final CardItem card, long elapsed) {
        TaskScheduler.schedule(new AsyncCallback() {
            @Override
            public void callback(Exception error) {
                AdItem2 group = ResultDialogFeedView.getGroupIndex(feedView).get(adItem);
                // A placeholder missing from the index, or a null card, leaves everything
                // unchanged.
                if (group == null || card == null) {
                    return;
                }
                adItem.getChildCards().clear();
                adItem.getChildCards().add(card);
                // The row redrawn is the owning group's position; -1 means the group left the
                // adapter.
                int index = feedView.adapter.indexOfCard(group);
                if (index >= 0) {
                    feedView.adapter.notifyItemChanged(index);
                }
            }
        });
    }
}
