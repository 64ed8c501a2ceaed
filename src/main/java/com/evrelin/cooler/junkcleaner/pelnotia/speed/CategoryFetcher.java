package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud keys of the feed: the cached page layouts (FeedCardFactory.fetchCacheCategory reads
 * "feed_layout_feed_&lt;page&gt;") and the ad configuration.
 */
public final class CategoryFetcher {

    private static final String[] PAGES = {"main_page_1738", "new_page_1738", "result_page_1738",
            "memory_result_page_1738", "app_cleaner_result_page_1738", "battery_result_page_1738",
            "cooling_result_page_1738", "game_boost_page_1738", "device_info_page_1738",
            "quick_boost_result_page_1738"};

    private CategoryFetcher() {
    }

    public static List<String> fetchKeys() {
        List<String> keys = new ArrayList<>();
        for (String page : PAGES) {
            keys.add("feed_layout_feed_" + page);
        }
        keys.addAll(AdConfig.getConfigKeys());
        return keys;
    }
}
