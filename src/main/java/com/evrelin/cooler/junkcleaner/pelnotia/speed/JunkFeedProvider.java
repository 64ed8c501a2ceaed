/*
 * Supplies the "clean:j" junk slot. loadCards emits one placeholder with the junk id. pullCard
 * registers a JunkScanListener on a GroupHelper instance and starts a scan, and the listener
 * decides when the scan finishes whether a DialogCard is delivered.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class JunkFeedProvider extends BaseFeedProvider {
    private final String feedId = "feed_clean_c_junk";
    private final int maxCount = 12;
    /**
     * 102400 bytes is 100 KiB; JunkScanListener compares the junk size against the same literal.
     */
    private final int minSize = 102400;

    public JunkFeedProvider(CategoryQuery host) {
        super(host);
    }

    @Override
    protected List<CardItem> loadCards(List<String> filter, String loadId, String bucketId, int floor) {
        List<CardItem> list = new ArrayList<>();
        AdOptions options = createOptions("feed_clean_c_junk", "clean", bucketId, "clean_junk", 12);
        AdItem2 adItem = new AdItem2(options);
        adItem.setLoadId(loadId);
        list.add(adItem);
        return list;
    }

    @Override
    public boolean isSupported(String t) {
        if (TextUtils.isEmpty(t)) {
            return false;
        }
        return t.equals("clean:j");
    }

    @Override
    public void pullCard(AdItem2 adItem) {
        if ("feed_clean_c_junk".equalsIgnoreCase(adItem.getId())) {
            AdOptions options = createOptions(adItem.getId(), "clean", adItem.getBucketId(), "clean_junk", 12);
            GroupHelper groupHelper = GroupHelper.INSTANCE.get("CleanCardProvider.checkBackgroundRubbish");
            // The listener is added before startScan, so it is registered before the scan begins.
            groupHelper.addListener(new JunkScanListener(this, options, adItem));
            groupHelper.startScan();
        }
    }
}
