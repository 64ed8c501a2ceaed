/*
 * Chooses which indexed ads to preload and asks the registry to preload each one with the view's
 * ad listener. An ad with load type 1 is always chosen. Other ads are chosen only when their card
 * sits between the first laid-out row and a threshold number of rows below it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompleteAdPreloadTask extends AsyncCallback {

    final CompleteAdFeedView feedView;

    public CompleteAdPreloadTask(CompleteAdFeedView feedView) {
        this.feedView = feedView;
    }


    @Override
    public void callback(Exception ex) {
        // The first row laid out, so a card still loading, which takes no room, counts when at the top.
        View first = this.feedView.layoutManager.getChildAt(0);
        // With no child laid out, NO_POSITION (-1) is used, so each offset becomes position + 1. A
        // card at position 0 then has offset 1.
        int firstVisibleItem = first == null ? RecyclerView.NO_POSITION : this.feedView.layoutManager.getPosition(first);
        // The threshold is the stored preference (default 8) plus the number of attached children.
        // With 6 children, cards up to 14 positions after the first are chosen.
        int threshold = AdPrefs.getInt(AppContext.getContext(), "feed_load_dynamic_threshold", 8) + this.feedView.layoutManager.getChildCount();

        List<AdItem2> adsForLoad = new ArrayList();
        for (Map.Entry<AdItem2, CardItem> entry : CompleteAdFeedView.getAdIndex(this.feedView).entrySet()) {
            if ((entry.getKey()).getLoadType() == 1) {
                adsForLoad.add(entry.getKey());
            } else {
                int position = this.feedView.adapter.indexOfCard(entry.getValue());
                // Cards with a negative position are skipped.
                if (position >= 0) {
                    int offset = position - firstVisibleItem;
                    if (offset >= 0 && offset <= threshold) {
                        adsForLoad.add(entry.getKey());
                    }
                }

            }
        }
        // Preloading starts only after the whole index has been walked.
        for (AdItem2 adItem : adsForLoad) {
            FeedCardRegistry.getRegistry().preloadAd(adItem, CompleteAdFeedView.getAdListener(this.feedView));
        }

    }

}
