/*
 * Handles the CPU temperature result for a cooling placeholder. The scan is stopped first,
 * readings under 60 produce nothing, and any higher reading becomes a BatteryCard whose count is
 * the reading and whose source type is "cpu".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Pair;

class CoolingCpuListener implements CoolListener {
    final CoolingFeedProvider provider;
    final AdItem2 adItem;

    CoolingCpuListener(CoolingFeedProvider provider, AdItem2 adItem) {
        this.provider = provider;
        this.adItem = adItem;
    }

    @Override
    public void onResult(Pair pair) {
        CoolManager.getInstance().stopScan();
        // pair.first must be an Integer; for example, 59 is dropped and 60 is delivered.
        if ((Integer) pair.first < 60) {
            return;
        }
        AdOptions options = BaseProvider.createOptions(adItem.getId(), "cooling", adItem.getBucketId(), "cooling_cpu", 9);
        BatteryCard card = new BatteryCard(options);
        card.setCount((Integer) pair.first);
        card.setSourceType("cpu");
        adItem.getCallback().onCardLoaded(adItem, card, 0L);
    }
}
