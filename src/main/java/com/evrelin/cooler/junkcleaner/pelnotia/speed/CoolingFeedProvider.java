/*
 * Supplies the two cooling feed slots. loadCards always returns two placeholders, battery first
 * and then CPU, sharing one load id and bucket. pullCard starts the matching CoolManager
 * temperature check with a listener that stops the scan and delivers a card only when the reading
 * reaches its threshold. The placeholders use the "dynamic" style, while the delivered cards carry
 * the cooling_battery or cooling_cpu style.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CoolingFeedProvider extends BaseFeedProvider {
    private final String batteryFeedId = "feed_cooling_battery";
    private final String cpuFeedId = "feed_cooling_cpu";
    private final int batteryMaxCount = 9;
    private final int cpuMaxCount = 9;

    public CoolingFeedProvider(CategoryQuery host) {
        super(host);
    }

    @Override
    protected List<CardItem> loadCards(List<String> filter, String loadId, String bucketId, int floor) {
        List<CardItem> list = new ArrayList<>();

        AdOptions batteryOptions = createOptions("feed_cooling_battery", "cooling", bucketId, "dynamic", 9);
        AdItem2 batteryItem = new AdItem2(batteryOptions);
        batteryItem.setLoadId(loadId);
        list.add(batteryItem);

        AdOptions cpuOptions = createOptions("feed_cooling_cpu", "cooling", bucketId, "dynamic", 9);
        AdItem2 cpuItem = new AdItem2(cpuOptions);
        cpuItem.setLoadId(loadId);
        list.add(cpuItem);

        return list;
    }

    @Override
    public boolean isSupported(String t) {
        if (TextUtils.isEmpty(t)) {
            return false;
        }
        // Accepts exactly these two type strings; this comparison is case-sensitive, unlike the id
        // checks in pullCard, which ignore case.
        return t.equals("cooling:cooling_battery") || t.equals("cooling:cooling_cpu");
    }

    @Override
    public void pullCard(AdItem2 adItem) {
        if ("feed_cooling_battery".equalsIgnoreCase(adItem.getId())) {
            // The card arrives later through the listener; nothing is delivered from this method,
            // and an id matching neither branch starts no check.
            CoolManager.getInstance().checkBatteryTemperature(AppContext.get(), new CoolingBatteryListener(this, adItem));
        } else if ("feed_cooling_cpu".equalsIgnoreCase(adItem.getId())) {
            CoolManager.getInstance().checkCpuTemperature(AppContext.get(), new CoolingCpuListener(this, adItem));
        }
    }
}
