/*
 * Walks one page's layout entry by entry: hasMore guards each nextGroup call, which returns the
 * current entry and advances a cursor, while shownIds gathers handed-out ids until reset rewinds
 * both.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * The load state of one feed page: its layout, the next layout entry to load, the ids of the
 * cards already handed out, and the id of this page load (the cards' placement).
 */
public class FeedData {

    private final String pageName;
    private final GroupList groups;
    private final String loadId;
    private final List<String> shownIds = new ArrayList<>();
    private int nextGroup;

    public FeedData(String pageName, GroupList groups) {
        this.pageName = pageName;
        // A null layout becomes empty, so hasMore is false at once instead of failing.
        this.groups = groups == null ? new GroupList() : groups;
        // Fixed at construction; reset keeps the same load id.
        this.loadId = pageName + "_" + System.currentTimeMillis();
    }

    public String getPageName() {
        return pageName;
    }

    public String getLoadId() {
        return loadId;
    }

    public List<String> getShownIds() {
        return shownIds;
    }

    public boolean hasMore() {
        return nextGroup < groups.size();
    }

    public CardItem2 nextGroup() {
        return groups.get(nextGroup++);
    }

    /** Starts the page over from its first layout entry. */
    public void reset() {
        nextGroup = 0;
        shownIds.clear();
    }
}
