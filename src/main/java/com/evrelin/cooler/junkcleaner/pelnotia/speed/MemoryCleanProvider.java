/*
 * Offers the "memory:c" card, whose content is filled in asynchronously. createCards returns one
 * AdItem2 placeholder with id "feed_clean_memory_clean". startLoad hands that placeholder to a
 * MemoryCleanTask, which counts background apps and delivers a CountCard.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MemoryCleanProvider extends BaseFeedProvider {
    /**
     * Taken from the config at construction; MemoryCleanTask passes it to the scan.
     */
    Context context;

    public MemoryCleanProvider(CategoryQuery config) {
        super(config);
        this.context = config.getContext();
    }

    @Override
    protected List<CardItem> createCards(List<String> list, String placement, String slot, int pos) {
        List<CardItem> cards = new ArrayList();
        AdItem2 feedItem = new AdItem2(newOptions("feed_clean_memory_clean", "memory", slot, "memory_clean", 9));
        feedItem.setPlacement(placement);
        cards.add(feedItem);
        return cards;
    }

    @Override
    public boolean accepts(String cardType) {
        return !TextUtils.isEmpty(cardType) && cardType.equals("memory:c");
    }

    @Override
    public void startLoad(AdItem2 feedItem) {
        // Other feed ids are ignored, so no task is submitted for them.
        if ("feed_clean_memory_clean".equalsIgnoreCase(feedItem.getFeedId())) {
            TaskScheduler.submit(new MemoryCleanTask(this, newOptions(feedItem.getFeedId(), "memory", feedItem.getSlot(), "memory_clean", 9), feedItem));
        }
    }
}
