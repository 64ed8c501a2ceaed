/*
 * Builds the list of configuration key names, in a set order: a fixed run of literal keys, then
 * keys from AdLoadManager, then CategoryFetcher, then the key set of
 * AppCloudConfigs.defaultValues. CleanReminder passes this list to every sync call it makes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigKeys {
    public static List<String> getKeys() {
        // A new ArrayList is built on each call, so a caller can change the returned list without
        // affecting later calls.
        List<String> list = new ArrayList<String>();
        list.add("beyla_page_use");
        list.add("beyla_event_use");
        list.add("umeng_page_use");
        list.add("umeng_event_use");
        list.add("upgrade_new_verson");
        list.add("upgrade_new_description");
        list.add("upgrade_new_title");
        list.add("upgrade_flag");
        list.add("black_version");
        list.add("notification_startapp_interval");
        list.add("notification_junk_size_diff");
        list.add("notification_quick_menu_use");
        list.add("notification_remind_use");
        list.add("notification_show_interval");
        list.add("notification_game_threshold");
        list.add("notification_memory_threshold");
        list.add("notification_battery_threshold");
        list.add("memory_clean_repeat_times");
        list.add("memory_clean_interval");
        list.add("memory_clean_white_list");
        list.add("screen_on_clean_use");
        list.add("installed_clean_apk");
        list.add("clean_junk_after_uninstall");
        list.add("show_menu_ourapps");
        list.add("feed_load_dynamic_threshold");
        list.add("show_result_ad_when_from_shareit");
        list.add("show_result_ad_when_from_memory");
        list.add("show_result_ad_when_from_battery");
        list.add("show_main_guide_animation_interval");
        list.add("ad_interstitial_use");
        list.add("ad_interstitial_red_point_interval");
        list.add("show_eu_agree");
        list.add("alarm_period");
        list.add("ad_backload_info");
        // Entries are appended as they come; because this is a List and not a Set, a key supplied
        // by more than one source appears more than once.
        list.addAll(AdLoadManager.getInstance().getKeys());
        list.addAll(CategoryFetcher.fetchKeys());
        list.addAll(AppCloudConfigs.defaultValues.keySet());
        return list;
    }
}
