/*
 * Supplies the "battery:p" feed slot. loadCards emits one placeholder AdItem2 for the
 * battery-power id. pullCard passes a matching placeholder to a BatteryPowerTask on TaskScheduler,
 * which scans in the background and delivers the card later. The host's context is captured at
 * construction because the task reads it from this provider during its scan.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryPowerFeedProvider extends BaseFeedProvider {
    /**
     * Package-visible so that BatteryPowerTask can pass it to the background-app scan.
     */
    Context context;
    private final String feedId = "feed_clean_battery_power";
    private final int maxCount = 10;

    public BatteryPowerFeedProvider(CategoryQuery host) {
        super(host);
        context = host.getContext();
    }

    @Override
    protected List<CardItem> loadCards(List<String> filter, String loadId, String bucketId, int floor) {
        List<CardItem> list = new ArrayList<>();
        AdOptions options = createOptions("feed_clean_battery_power", "battery", bucketId, "battery_power", 10);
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
        return t.equals("battery:p");
    }

    @Override
    public void pullCard(AdItem2 adItem) {
        if ("feed_clean_battery_power".equalsIgnoreCase(adItem.getId())) {
            AdOptions options = createOptions(adItem.getId(), "battery", adItem.getBucketId(), "battery_power", 10);
            // No card is delivered here; BatteryPowerTask decides in its callback whether the
            // item's callback is called at all.
            TaskScheduler.execute(new BatteryPowerTask(this, options, adItem));
        }
    }
}
