/*
 * Does the battery-power card's work away from the caller. execute collects the background-app
 * list and the preset count. callback then builds a BatteryCardItem from those results and
 * delivers it only when at least one background app was found. The fields written in execute are
 * read in callback, so callback depends on execute having run first.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

class BatteryPowerTask extends BackgroundTask {
    int presetCount;
    List<CleanItem> backgroundApps;
    final BatteryPowerFeedProvider provider;
    final AdOptions adOptions;
    final AdItem2 adItem;

    BatteryPowerTask(BatteryPowerFeedProvider provider, AdOptions options, AdItem2 adItem) {
        this.provider = provider;
        this.adOptions = options;
        this.adItem = adItem;
    }

    @Override
    public void execute() {
        backgroundApps = CleanManager.INSTANCE.get("checkBackgroundApps").scanBackgroundApps(provider.context, null, ItemStore.listPrimaryPaths());
        presetCount = ItemManager.INSTANCE.get("BatteryCardProvider.doPullPresetCard").getPresetCount();
    }

    @Override
    public void callback(Exception exception) {
        BatteryCardItem card = new BatteryCardItem(adOptions);
        // A null list counts as zero apps: the card is still built with count 0 but is never
        // delivered.
        card.setBackgroundAppCount(backgroundApps == null ? 0 : backgroundApps.size());
        card.setPresetCount(presetCount);
        // The card is only shown when there are apps running in the background
        if (backgroundApps != null && !backgroundApps.isEmpty()) {
            adItem.getCallback().onCardLoaded(adItem, card, 0L);
        }
    }
}
