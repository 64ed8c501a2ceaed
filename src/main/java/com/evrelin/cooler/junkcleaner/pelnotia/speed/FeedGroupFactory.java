/*
 * Picks the ordered list of feed cards that a page shows. buildFeedGroups is the single entry
 * point. A null or local query gets a fixed default list. A non-local query first asks
 * FeedCardFactory for a cached JSON layout, keyed by the query key and the page name, and falls
 * back to a hard-coded layout chosen by page name only when that cache is empty or can't be
 * parsed. Each private builder creates a new GroupList of CardItem2 cards, each marked only by a
 * tag string, so the order of the add calls is the display order and every call returns a fresh
 * list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds no fields, and every builder is static, so calls share no state inside this class.
 */
public final class FeedGroupFactory extends BaseFeedFactory {

    /**
     * Returns the card list for pageName. Example: a non-local query for "result_page_1738" with
     * no cached JSON yields the 19-card list from buildResultPageGroups, which starts with
     * "summary:clean". The same query with a cached array of three groups yields just those three,
     * because that page has no rule that prepends a card.
     */
    @Override
    public GroupList buildFeedGroups(CategoryQuery categoryQuery, String pageName) {
        // Only the fallback chain below assigns this, and every branch of that chain does,
        // including the final else, so the null start value is never returned.
        GroupList feedGroups = null;
        // A null query is handled before any method is called on it, because isLocal and getKey
        // would otherwise throw.
        if (categoryQuery == null) {
            return buildDefaultGroups(categoryQuery, pageName);
        }
        // Only non-local queries reach the cache and the per-page layouts; local queries skip to
        // buildDefaultGroups at the end. The cast on the next line expects each non-local query to
        // be a CategoryRemoteQuery, and any other non-local type would throw ClassCastException
        // there.
        if (!categoryQuery.isLocal()) {
            boolean online = ((CategoryRemoteQuery) categoryQuery).isRemote();
            // The remote query's online flag is passed to the cache lookup together with the query
            // key and the page name; what the flag changes is decided inside FeedCardFactory.
            String cache = FeedCardFactory.fetchCacheCategory(categoryQuery.getKey(), pageName, online);
            // TextUtils.isEmpty counts both null and "" as no cache, so either one leads to the
            // hard-coded layouts below.
            if (!TextUtils.isEmpty(cache)) {
                // Cached layout: prepend the page's top card to the stored groups
                try {
                    // The cached text must be a JSON array; an object or malformed text throws
                    // JSONException, which the catch below handles.
                    JSONArray groups = new JSONArray(cache);
                    GroupList cachedGroups = new GroupList(groups);
                    // Page names are compared exactly here, while the fallback chain below ignores
                    // case, so a differently cased name gets its cached groups without a prepended
                    // card. pageName must be non-null on this path, because equals is called on
                    // it.
                    if (pageName.equals("main_page_1738") || pageName.equals("new_page_1738")) {
                        CardItem2 bannerItem = new CardItem2(1);
                        bannerItem.setTag("home:c");
                        // Inserting at index 0 puts the card ahead of all cached groups, which
                        // gives the cached feed the same first card, "home:c", that
                        // buildMainPageGroups and buildNewPageGroups start with.
                        cachedGroups.add(0, bannerItem);
                    } else if (pageName.equals("game_boost_page_1738")) {
                        CardItem2 bannerItem = new CardItem2(1);
                        // Same rule for the game boost page, whose built layout in
                        // buildGameBoostGroups also starts with "game:c".
                        bannerItem.setTag("game:c");
                        cachedGroups.add(0, bannerItem);
                    }
                    // Any other page name gets the cached groups back unchanged.
                    return cachedGroups;
                } catch (JSONException e) {
                    Logger.error("FEED.GroupOrgFactory", e.toString());
                }
            }
            // This chain matches page names without regard to case. A null pageName matches none
            // of them, because equalsIgnoreCase(null) returns false, so it ends in the else
            // branch.
            if ("main_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildMainPageGroups(categoryQuery);
            } else if ("new_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildNewPageGroups();
            } else if ("result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildResultPageGroups(categoryQuery);
            } else if ("memory_result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildMemoryResultGroups(categoryQuery);
            } else if ("app_cleaner_result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildAppCleanerResultGroups(categoryQuery);
            } else if ("battery_result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildBatteryResultGroups(categoryQuery);
            } else if ("cooling_result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildCoolingResultGroups(categoryQuery);
            } else if ("game_boost_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildGameBoostGroups(categoryQuery);
            } else if ("device_info_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildDeviceInfoGroups(categoryQuery);
            } else if ("quick_boost_result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildQuickBoostResultGroups(categoryQuery);
            } else if ("uninstall_clean_result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildUninstallCleanResultGroups(categoryQuery);
            } else if ("install_clean_result_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildInstallCleanResultGroups(categoryQuery);
            } else if ("lock_screen_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildLockScreenGroups();
            } else if ("flash_page_1738".equalsIgnoreCase(pageName)) {
                feedGroups = buildFlashGroups();
            } else {
                feedGroups = buildMainPageGroups(categoryQuery);
            }
            return feedGroups;
        }
        // Local queries get the default list, the same result as a null query.
        return buildDefaultGroups(categoryQuery, pageName);
    }

    /**
     * Mirrors the main page layout without its three "ad:" cards, and has "guide:welcome" in the
     * second slot, where the main page has "ad:layer_i_main_clean": 16 cards against 18. The two
     * lists have to be kept in step by hand when cards are added or reordered.
     */
    private static GroupList buildNewPageGroups() {
        GroupList groups = new GroupList();
        CardItem2 item1 = new CardItem2(1);
        item1.setTag("home:c");
        groups.add(item1);
        CardItem2 item2 = new CardItem2(1);
        item2.setTag("guide:welcome");
        groups.add(item2);
        CardItem2 item3 = new CardItem2(1);
        item3.setTag("guide:help");
        groups.add(item3);
        CardItem2 item5 = new CardItem2(1);
        item5.setTag("memory:c");
        groups.add(item5);
        CardItem2 item6 = new CardItem2(1);
        item6.setTag("battery:p");
        groups.add(item6);
        CardItem2 item7 = new CardItem2(1);
        item7.setTag("device_info:space_master");
        groups.add(item7);
        CardItem2 item8 = new CardItem2(1);
        item8.setTag("cooling:cooling_cpu");
        groups.add(item8);
        CardItem2 item9 = new CardItem2(1);
        item9.setTag("app:m");
        groups.add(item9);
        CardItem2 item10 = new CardItem2(1);
        item10.setTag("cooling:cooling_battery");
        groups.add(item10);
        CardItem2 item11 = new CardItem2(1);
        item11.setTag("battery:h");
        groups.add(item11);
        CardItem2 item12 = new CardItem2(1);
        item12.setTag("game:box");
        groups.add(item12);
        CardItem2 item13 = new CardItem2(1);
        item13.setTag("notification:c");
        groups.add(item13);
        CardItem2 item14 = new CardItem2(1);
        item14.setTag("clean:i");
        groups.add(item14);
        CardItem2 item15 = new CardItem2(1);
        item15.setTag("memory:i");
        groups.add(item15);
        CardItem2 item16 = new CardItem2(1);
        item16.setTag("game:shortcut");
        groups.add(item16);
        CardItem2 item17 = new CardItem2(1);
        item17.setTag("device_info:device_info_push");
        groups.add(item17);
        return groups;
    }

    /**
     * Layout for the main page and for any page name the chain doesn't recognise: 18 cards in a
     * fixed order, opening with "home:c" and holding three "ad:" cards between the feature cards.
     */
    private static GroupList buildMainPageGroups(CategoryQuery categoryQuery) {
        GroupList groups = new GroupList();
        CardItem2 item1 = new CardItem2(1);
        item1.setTag("home:c");
        groups.add(item1);
        CardItem2 item2 = new CardItem2(1);
        item2.setTag("ad:layer_i_main_clean");
        groups.add(item2);
        CardItem2 item3 = new CardItem2(1);
        item3.setTag("guide:help");
        groups.add(item3);
        CardItem2 item5 = new CardItem2(1);
        item5.setTag("memory:c");
        groups.add(item5);
        CardItem2 item6 = new CardItem2(1);
        item6.setTag("battery:p");
        groups.add(item6);
        // The names item6_0 and item8_0 mark ad cards placed between item6 and item7 and between
        // item8 and item9. The variable names have no effect at runtime; only the order of the add
        // calls sets a card's position.
        CardItem2 item6_0 = new CardItem2(1);
        item6_0.setTag("ad:layer_p_first_clean");
        groups.add(item6_0);
        CardItem2 item7 = new CardItem2(1);
        item7.setTag("device_info:space_master");
        groups.add(item7);
        CardItem2 item8 = new CardItem2(1);
        item8.setTag("cooling:cooling_cpu");
        groups.add(item8);
        CardItem2 item8_0 = new CardItem2(1);
        item8_0.setTag("ad:layer_p_second_clean");
        groups.add(item8_0);
        CardItem2 item9 = new CardItem2(1);
        item9.setTag("app:m");
        groups.add(item9);
        CardItem2 item10 = new CardItem2(1);
        item10.setTag("cooling:cooling_battery");
        groups.add(item10);
        CardItem2 item11 = new CardItem2(1);
        item11.setTag("battery:h");
        groups.add(item11);
        CardItem2 item12 = new CardItem2(1);
        item12.setTag("game:box");
        groups.add(item12);
        CardItem2 item13 = new CardItem2(1);
        item13.setTag("notification:c");
        groups.add(item13);
        CardItem2 item14 = new CardItem2(1);
        item14.setTag("clean:i");
        groups.add(item14);
        CardItem2 item15 = new CardItem2(1);
        item15.setTag("memory:i");
        groups.add(item15);
        CardItem2 item16 = new CardItem2(1);
        item16.setTag("game:shortcut");
        groups.add(item16);
        CardItem2 item17 = new CardItem2(1);
        item17.setTag("device_info:device_info_push");
        groups.add(item17);
        return groups;
    }

    /**
     * Layout for "result_page_1738": 19 cards, with "summary:clean" first, then "rate:c", then the
     * first ad card at index 2. The numbers in the local variable names don't follow list order;
     * item12 ("cooling:cooling_cpu"), for example, is added last.
     */
    private static GroupList buildResultPageGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item = new CardItem2(1);
    	item.setTag("summary:clean");
    	groups.add(item);
    	CardItem2 item3 = new CardItem2(1);
        item3.setTag("rate:c");
        groups.add(item3);
        CardItem2 item17 = new CardItem2(1);
        item17.setTag("ad:layer_p_first_clean");
        groups.add(item17);
    	CardItem2 item2 = new CardItem2(1);
    	item2.setTag("memory:c");
    	groups.add(item2);
        CardItem2 item9 = new CardItem2(1);
    	item9.setTag("app:c");
    	groups.add(item9);
    	CardItem2 item8 = new CardItem2(1);
        item8.setTag("device_info:space_master");
        groups.add(item8);
        CardItem2 item19 = new CardItem2(1);
        item19.setTag("ad:layer_p_second_clean");
        groups.add(item19);
        CardItem2 item4 = new CardItem2(1);
        item4.setTag("battery:p");
        groups.add(item4);
        CardItem2 item11 = new CardItem2(1);
        item11.setTag("invite:c");
        groups.add(item11);
        CardItem2 item5 = new CardItem2(1);
        item5.setTag("cooling:cooling_battery");
        groups.add(item5);
    	CardItem2 item10 = new CardItem2(1);
    	item10.setTag("app:m");
    	groups.add(item10);
        CardItem2 item21 = new CardItem2(1);
        item21.setTag("battery:h");
        groups.add(item21);
        CardItem2 item18 = new CardItem2(1);
        item18.setTag("game:box");
        groups.add(item18);
    	CardItem2 item6 = new CardItem2(1);
    	item6.setTag("notification:c");
    	groups.add(item6);
        CardItem2 item15 = new CardItem2(1);
        item15.setTag("clean:i");
        groups.add(item15);
        CardItem2 item16 = new CardItem2(1);
        item16.setTag("memory:i");
        groups.add(item16);
        CardItem2 item22 = new CardItem2(1);
        item22.setTag("game:shortcut");
        groups.add(item22);
    	CardItem2 item7 = new CardItem2(1);
    	item7.setTag("device_info:device_info_push");
    	groups.add(item7);
    	CardItem2 item12 = new CardItem2(1);
        item12.setTag("cooling:cooling_cpu");
        groups.add(item12);
        return groups;
    }

    /**
     * Memory result layout: 18 cards that start with "summary:memory" and "clean:j", with the
     * first ad card at index 2 as in the other result builders. Unlike buildResultPageGroups and
     * buildBatteryResultGroups, it adds no "memory:c" card, and it ends with "battery:h".
     */
    private static GroupList buildMemoryResultGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item = new CardItem2(1);
    	item.setTag("summary:memory");
    	groups.add(item);
    	CardItem2 item0 = new CardItem2(1);
    	item0.setTag("clean:j");
    	groups.add(item0);
        CardItem2 item23 = new CardItem2(1);
        item23.setTag("ad:layer_p_first_clean");
        groups.add(item23);
        CardItem2 item9 = new CardItem2(1);
        item9.setTag("app:c");
        groups.add(item9);
    	CardItem2 item20 = new CardItem2(1);
        item20.setTag("device_info:space_master");
        groups.add(item20);
        CardItem2 item17 = new CardItem2(1);
        item17.setTag("battery:p");
        groups.add(item17);
        CardItem2 item22 = new CardItem2(1);
        item22.setTag("ad:layer_p_second_clean");
        groups.add(item22);
        CardItem2 item6 = new CardItem2(1);
        item6.setTag("invite:c");
        groups.add(item6);
        CardItem2 item15 = new CardItem2(1);
        item15.setTag("cooling:cooling_battery");
        groups.add(item15);
    	CardItem2 item2 = new CardItem2(1);
    	item2.setTag("app:m");
    	groups.add(item2);
    	CardItem2 item4 = new CardItem2(1);
        item4.setTag("cooling:cooling_cpu");
        groups.add(item4);
        CardItem2 item3 = new CardItem2(1);
    	item3.setTag("game:box");
    	groups.add(item3);
    	CardItem2 item19 = new CardItem2(1);
        item19.setTag("notification:c");
        groups.add(item19);
        CardItem2 item13 = new CardItem2(1);
        item13.setTag("clean:i");
        groups.add(item13);
        CardItem2 item5 = new CardItem2(1);
    	item5.setTag("memory:i");
    	groups.add(item5);
        CardItem2 item11 = new CardItem2(1);
        item11.setTag("game:shortcut");
        groups.add(item11);
        CardItem2 item18 = new CardItem2(1);
        item18.setTag("device_info:device_info_push");
        groups.add(item18);
        CardItem2 item21 = new CardItem2(1);
    	item21.setTag("battery:h");
    	groups.add(item21);
        return groups;
    }

    /**
     * Battery result layout: 18 cards with "summary:battery" first. It leaves out "battery:p" but
     * keeps "battery:h", and it ends with "notification:c" rather than the device info push card.
     */
    private static GroupList buildBatteryResultGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item0 = new CardItem2(1);
    	item0.setTag("summary:battery");
    	groups.add(item0);
    	CardItem2 item2 = new CardItem2(1);
    	item2.setTag("clean:j");
    	groups.add(item2);
        CardItem2 item13 = new CardItem2(1);
        item13.setTag("ad:layer_p_first_clean");
        groups.add(item13);
        CardItem2 item1 = new CardItem2(1);
        item1.setTag("memory:c");
        groups.add(item1);
        CardItem2 item18 = new CardItem2(1);
        item18.setTag("app:c");
        groups.add(item18);
        CardItem2 item16 = new CardItem2(1);
        item16.setTag("device_info:space_master");
        groups.add(item16);
        CardItem2 item19 = new CardItem2(1);
        item19.setTag("ad:layer_p_second_clean");
        groups.add(item19);
        CardItem2 item3 = new CardItem2(1);
        item3.setTag("cooling:cooling_battery");
        groups.add(item3);
        CardItem2 item4 = new CardItem2(1);
        item4.setTag("invite:c");
        groups.add(item4);
        CardItem2 item5 = new CardItem2(1);
        item5.setTag("app:m");
        groups.add(item5);
        CardItem2 item21 = new CardItem2(1);
        item21.setTag("battery:h");
        groups.add(item21);
        CardItem2 item6 = new CardItem2(1);
        item6.setTag("game:box");
        groups.add(item6);
        CardItem2 item17 = new CardItem2(1);
        item17.setTag("cooling:cooling_cpu");
        groups.add(item17);
        CardItem2 item10 = new CardItem2(1);
        item10.setTag("clean:i");
        groups.add(item10);
        CardItem2 item11 = new CardItem2(1);
        item11.setTag("memory:i");
        groups.add(item11);
        CardItem2 item7 = new CardItem2(1);
        item7.setTag("game:shortcut");
        groups.add(item7);
        CardItem2 item15 = new CardItem2(1);
        item15.setTag("device_info:device_info_push");
        groups.add(item15);
        CardItem2 item12 = new CardItem2(1);
        item12.setTag("notification:c");
        groups.add(item12);
        return groups;
    }

    /**
     * Cooling result layout: 17 cards with "summary:cooling" first. It holds neither
     * "cooling:cooling_cpu" nor "cooling:cooling_battery", while each of the other four result
     * layouts includes both.
     */
    private static GroupList buildCoolingResultGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item0 = new CardItem2(1);
    	item0.setTag("summary:cooling");
    	groups.add(item0);
    	CardItem2 item2 = new CardItem2(1);
    	item2.setTag("clean:j");
    	groups.add(item2);
        CardItem2 item3 = new CardItem2(1);
        item3.setTag("ad:layer_p_first_clean");
        groups.add(item3);
        CardItem2 item4 = new CardItem2(1);
        item4.setTag("memory:c");
        groups.add(item4);
        CardItem2 item5 = new CardItem2(1);
        item5.setTag("app:c");
        groups.add(item5);
    	CardItem2 item14 = new CardItem2(1);
        item14.setTag("device_info:space_master");
        groups.add(item14);
        CardItem2 item6 = new CardItem2(1);
        item6.setTag("ad:layer_p_second_clean");
        groups.add(item6);
    	CardItem2 item11 = new CardItem2(1);
        item11.setTag("battery:p");
        groups.add(item11);
        CardItem2 item15 = new CardItem2(1);
        item15.setTag("invite:c");
        groups.add(item15);
        CardItem2 item1 = new CardItem2(1);
        item1.setTag("app:m");
        groups.add(item1);
        CardItem2 item16 = new CardItem2(1);
        item16.setTag("battery:h");
        groups.add(item16);
        CardItem2 item10 = new CardItem2(1);
        item10.setTag("game:box");
        groups.add(item10);
        CardItem2 item7 = new CardItem2(1);
        item7.setTag("notification:c");
        groups.add(item7);
        CardItem2 item13 = new CardItem2(1);
        item13.setTag("clean:i");
        groups.add(item13);
        CardItem2 item12 = new CardItem2(1);
        item12.setTag("memory:i");
        groups.add(item12);
        CardItem2 item9 = new CardItem2(1);
        item9.setTag("game:shortcut");
        groups.add(item9);
    	CardItem2 item8 = new CardItem2(1);
        item8.setTag("device_info:device_info_push");
        groups.add(item8);
        return groups;
    }

    /**
     * App cleaner result layout: 19 cards with "summary:app" first. Here "memory:c" comes near the
     * end, just before "battery:h", rather than right after the first ad card as in the battery
     * and cooling result layouts.
     */
    private static GroupList buildAppCleanerResultGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item0 = new CardItem2(1);
    	item0.setTag("summary:app");
    	groups.add(item0);
    	CardItem2 item2 = new CardItem2(1);
    	item2.setTag("clean:j");
    	groups.add(item2);
        CardItem2 item11 = new CardItem2(1);
        item11.setTag("ad:layer_p_first_clean");
        groups.add(item11);
        CardItem2 item1 = new CardItem2(1);
        item1.setTag("app:c");
        groups.add(item1);
        CardItem2 item3 = new CardItem2(1);
        item3.setTag("device_info:space_master");
        groups.add(item3);
    	CardItem2 item8 = new CardItem2(1);
        item8.setTag("battery:p");
        groups.add(item8);
        CardItem2 item12 = new CardItem2(1);
        item12.setTag("ad:layer_p_second_clean");
        groups.add(item12);
    	CardItem2 item7 = new CardItem2(1);
        item7.setTag("invite:c");
        groups.add(item7);
        CardItem2 item5 = new CardItem2(1);
        item5.setTag("cooling:cooling_battery");
        groups.add(item5);
    	CardItem2 item4 = new CardItem2(1);
        item4.setTag("app:m");
        groups.add(item4);
        CardItem2 item10 = new CardItem2(1);
        item10.setTag("cooling:cooling_cpu");
        groups.add(item10);
        CardItem2 item14 = new CardItem2(1);
        item14.setTag("game:box");
        groups.add(item14);
        CardItem2 item15 = new CardItem2(1);
        item15.setTag("notification:c");
        groups.add(item15);
        CardItem2 item13 = new CardItem2(1);
        item13.setTag("clean:i");
        groups.add(item13);
        CardItem2 item16 = new CardItem2(1);
        item16.setTag("memory:i");
        groups.add(item16);
    	CardItem2 item9 = new CardItem2(1);
        item9.setTag("game:shortcut");
        groups.add(item9);
    	CardItem2 item6 = new CardItem2(1);
        item6.setTag("device_info:device_info_push");
        groups.add(item6);
        CardItem2 item17 = new CardItem2(1);
        item17.setTag("memory:c");
        groups.add(item17);
        CardItem2 item18 = new CardItem2(1);
        item18.setTag("battery:h");
        groups.add(item18);
        return groups;
    }

    /**
     * The game boost layout has only two cards. Its head card, "game:c", is the same card the
     * cache path prepends for this page, so cached and built feeds both start with it.
     */
    private static GroupList buildGameBoostGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item = new CardItem2(1);
    	item.setTag("game:c");
    	groups.add(item);
    	CardItem2 item2 = new CardItem2(1);
        item2.setTag("ad:layer_p_first_clean");
        groups.add(item2);
        return groups;
    }

    /**
     * The device info page gets five "device_info:" cards and no ad card. It is one of three lists
     * here with no "ad:" tag, along with buildNewPageGroups and buildDefaultGroups.
     */
    private static GroupList buildDeviceInfoGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item0 = new CardItem2(1);
    	item0.setTag("device_info:device_info");
    	groups.add(item0);
    	CardItem2 item = new CardItem2(1);
    	item.setTag("device_info:battery_info");
    	groups.add(item);
    	CardItem2 item2 = new CardItem2(1);
        item2.setTag("device_info:bigfile_info");
        groups.add(item2);
        CardItem2 item3 = new CardItem2(1);
        item3.setTag("device_info:storage_local");
        groups.add(item3);
        CardItem2 item4 = new CardItem2(1);
        item4.setTag("device_info:storage_sd");
        groups.add(item4);
        return groups;
    }

    /**
     * This builder and the next two (uninstall clean and install clean results) each return one
     * "ad:layer_d_quick_clean" card. They are separate methods, so changing one leaves the other
     * two as they are.
     */
    private static GroupList buildQuickBoostResultGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item = new CardItem2(1);
    	item.setTag("ad:layer_d_quick_clean");
    	groups.add(item);
        return groups;
    }

    private static GroupList buildUninstallCleanResultGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item = new CardItem2(1);
        item.setTag("ad:layer_d_quick_clean");
        groups.add(item);
        return groups;
    }

    private static GroupList buildInstallCleanResultGroups(CategoryQuery categoryQuery) {
    	GroupList groups = new GroupList();
    	CardItem2 item = new CardItem2(1);
        item.setTag("ad:layer_d_quick_clean");
        groups.add(item);
        return groups;
    }

    /**
     * The lock screen page gets one ad card whose tag no other layout in this class uses.
     */
    private static GroupList buildLockScreenGroups() {
        GroupList groups = new GroupList();
        CardItem2 item = new CardItem2(1);
        item.setTag("ad:layer_l_chong_clean");
        groups.add(item);
        return groups;
    }

    /**
     * The flash page likewise gets one ad card, "ad:layer_p_flash_clean", which appears nowhere
     * else here.
     */
    private static GroupList buildFlashGroups() {
        GroupList groups = new GroupList();
        CardItem2 item0 = new CardItem2(1);
        item0.setTag("ad:layer_p_flash_clean");
        groups.add(item0);
        return groups;
    }

    /**
     * Default list, used for null queries and for local queries whatever the page. Unlike the
     * other builders, it passes 10 and 50 as well as 1 to the CardItem2 constructor. Its tags
     * "share:c", "clone:c", "lock:c", "hot_share:app", "hot_share:game", "clean:c" and "clean:u"
     * appear in no other layout in this class.
     */
    private static GroupList buildDefaultGroups(CategoryQuery categoryQuery, String pageName) {
        GroupList groups = new GroupList();
        CardItem2 item = new CardItem2(1);
        item.setTag("home:c");
        groups.add(item);
        CardItem2 item1 = new CardItem2(10);
        item1.setTag("guide:welcome");
        item1.setTag("guide:help");
        groups.add(item1);
        CardItem2 item2 = new CardItem2(10);
        item2.setTag("share:c");
        groups.add(item2);
        CardItem2 item3 = new CardItem2(10);
        item3.setTag("clone:c");
        groups.add(item3);
        CardItem2 item4 = new CardItem2(10);
        item4.setTag("lock:c");
        groups.add(item4);
        CardItem2 item5 = new CardItem2(50);
        item5.setTag("hot_share:app");
        groups.add(item5);
        CardItem2 item6 = new CardItem2(50);
        item6.setTag("hot_share:game");
        groups.add(item6);
        CardItem2 item7 = new CardItem2(10);
        item7.setTag("clean:c");
        groups.add(item7);
        CardItem2 item8 = new CardItem2(10);
        item8.setTag("clean:u");
        groups.add(item8);
        // The last card is left out only for the main and new pages, so the list has 9 cards for
        // those two pages and 10 for any other. A null pageName matches neither name, so it gets
        // the card.
        if (!"main_page_1738".equalsIgnoreCase(pageName) && !"new_page_1738".equalsIgnoreCase(pageName)) {
            CardItem2 item9 = new CardItem2(10);
            item9.setTag("rate:c");
            item9.setTag("feedback:c");
            groups.add(item9);
        }
        return groups;
    }
}
