/*
 * Holds no state beyond the single instance. copyAdFlags copies only flags that are true, so a
 * false flag on the source never clears one already set on the target.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Feed helpers: the loader by another name ({@code provider.getSource(caller)} is the registry),
 * the flags an ad card takes over from its placeholder, and the feed types pinned to a page.
 */
public final class FeedCardManager {

    public static final FeedCardManager provider = new FeedCardManager();

    private static final String[] AD_FLAGS = {"isFirstAdCard", "isCardAnim", "isHasShow"};

    private FeedCardManager() {
    }

    /** The loader; caller names who asks, for the log. */
    public FeedCardRegistry getSource(String caller) {
        Logger.debug("FEED.Manager", "getSource: " + caller);
        // Always returns the registry singleton, whoever the caller is.
        return FeedCardRegistry.getRegistry();
    }

    public static void copyAdFlags(CardItem from, CardItem to) {
        for (String flag : AD_FLAGS) {
            if (from.getBoolean(flag, false)) {
                to.putExtra(flag, true);
            }
        }
    }

    /** Cards of pinned types stand at fixed places and are not counted as feed cards shown. */
    public static boolean isPinnedType(String feedType) {
        // Null and empty types count as pinned too; "ad", for example, is not pinned while
        // "summary" is.
        return feedType == null || feedType.isEmpty() || "home".equals(feedType) || "game".equals(feedType)
                || "summary".equals(feedType) || "device_info".equals(feedType);
    }

    public static void logFeedTypes(List<CardItem> cards) {
        StringBuilder types = new StringBuilder();
        for (CardItem card : cards) {
            // Types are joined with spaces, including a trailing one, for a debug line only.
            types.append(card.getType()).append(' ');
        }
        Logger.debug("FEED.Manager", "cards: " + types);
    }
}
