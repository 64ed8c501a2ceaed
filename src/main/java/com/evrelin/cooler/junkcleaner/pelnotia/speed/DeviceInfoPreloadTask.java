/*
 * Chooses indexed device-info ads to preload: those with load type 1, plus those whose card lies
 * from the first visible row up to a threshold below it. It then asks the registry to preload each
 * one with the view's ad listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.DeviceInfoFeedView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceInfoPreloadTask extends AsyncCallback {

    final DeviceInfoFeedView feedView;

    public DeviceInfoPreloadTask(DeviceInfoFeedView feedView) {
        this.feedView = feedView;
    }


    @Override
    public void callback(Exception ex) {
        // When no row is visible, this gives NO_POSITION (-1), so every offset grows by one.
        int firstVisibleItem = this.feedView.layoutManager.findFirstVisibleItemPosition();
        // The threshold is the preference (default 8) plus the attached child count. With 5
        // children, offsets 0 to 13 qualify.
        int threshold = AdPrefs.getInt(AppContext.getContext(), "feed_load_dynamic_threshold", 8) + this.feedView.layoutManager.getChildCount();

        List<AdItem2> adsForLoad = new ArrayList();
        for (Map.Entry<AdItem2, CardItem> entry : DeviceInfoFeedView.getAdIndex(this.feedView).entrySet()) {
            if ((entry.getKey()).getLoadType() == 1) {
                adsForLoad.add(entry.getKey());
            } else {
                int position = this.feedView.adapter.indexOfCard(entry.getValue());
                if (position >= 0) {
                    int offset = position - firstVisibleItem;
                    if (offset >= 0 && offset <= threshold) {
                        adsForLoad.add(entry.getKey());
                    }
                }

            }
        }
        for (AdItem2 adItem : adsForLoad) {
            FeedCardRegistry.getRegistry().preloadAd(adItem, DeviceInfoFeedView.getAdListener(this.feedView));
        }

    }

}
