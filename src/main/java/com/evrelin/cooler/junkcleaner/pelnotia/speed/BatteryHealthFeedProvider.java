/*
 * Supplies the "battery:h" feed slot in two stages. loadCards returns one placeholder AdItem2 that
 * carries the battery-health id and the current load id. pullCard later turns a placeholder with
 * that id into a BatteryCardItem built from matching options, then hands it straight to the item's
 * callback with no background work.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryHealthFeedProvider extends BaseFeedProvider {
    private final String feedId = "feed_clean_battery_health";
    private final int maxCount = 10;

    public BatteryHealthFeedProvider(CategoryQuery host) {
        super(host);
    }

    /**
     * The filter and floor arguments are ignored, so the returned list holds exactly one
     * placeholder whatever is passed in.
     */
    @Override
    protected List<CardItem> loadCards(List<String> filter, String loadId, String bucketId, int floor) {
        List<CardItem> list = new ArrayList<>();
        AdOptions options = createOptions("feed_clean_battery_health", "battery", bucketId, "battery_health", 10);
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
        return t.equals("battery:h");
    }

    @Override
    public void pullCard(AdItem2 adItem) {
        // The id check ignores case, and placeholders with any other id are left untouched and get
        // no card.
        if ("feed_clean_battery_health".equalsIgnoreCase(adItem.getId())) {
            AdOptions options = createOptions(adItem.getId(), "battery", adItem.getBucketId(), "battery_health", 10);
            BatteryCardItem card = new BatteryCardItem(options);
            adItem.getCallback().onCardLoaded(adItem, card, 0L);
        }
    }
}
