/*
 * Pairs a fixed card count with a growing list of tags, kept in the order of setTag calls;
 * duplicates are kept.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a page layout: the tags of the cards it asks for ("memory:c", "ad:layer_p_first_clean")
 * and how many cards it may yield. setTag adds a tag, so one entry can ask for several kinds.
 */
public class CardItem2 {

    private final int count;
    private final List<String> tags = new ArrayList<>();

    public CardItem2(int count) {
        this.count = count;
    }

    public void setTag(String tag) {
        tags.add(tag);
    }

    public List<String> getTags() {
        // Returns the live list, so a caller's changes show up in the entry.
        return tags;
    }

    public int getCount() {
        return count;
    }
}
