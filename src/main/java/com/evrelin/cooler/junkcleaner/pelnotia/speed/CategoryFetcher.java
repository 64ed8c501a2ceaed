/*
 * Builds preference keys from fixed page names: load reads one cached value, and fetchKeys lists
 * everything the cloud config should fetch.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cloud keys of the feed: the cached page layouts (FeedCardFactory.fetchCacheCategory reads
 * "feed_layout_feed_&lt;page&gt;"), the pages' category counts and the ad configuration.
 */
public final class CategoryFetcher {

    private static final String[] PAGES = {"main_page_1738", "new_page_1738", "result_page_1738",
            "memory_result_page_1738", "app_cleaner_result_page_1738", "battery_result_page_1738",
            "cooling_result_page_1738", "game_boost_page_1738", "device_info_page_1738",
            "quick_boost_result_page_1738"};

    private CategoryFetcher() {
    }

    /** The server's category counts of a query's page, as the cloud config cached them, or null. */
    public static String load(String name, String id, Map<String, String> params) {
        // For name "feed" and id "main_page_1738", the key is "feed_category_feed_main_page_1738",
        // one of the keys fetchKeys lists.
        return AdPrefs.getValue(AppContext.get(), "feed_category_" + name + "_" + id, null);
    }

    public static List<String> fetchKeys() {
        // Each page gives two keys, so the ten pages give twenty keys before the ad configuration
        // keys are added.
        List<String> keys = new ArrayList<>();
        for (String page : PAGES) {
            keys.add("feed_layout_feed_" + page);
            keys.add("feed_category_feed_" + page);
        }
        keys.addAll(AdConfig.getConfigKeys());
        return keys;
    }
}
