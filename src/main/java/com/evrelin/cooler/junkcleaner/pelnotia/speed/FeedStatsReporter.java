/*
 * Builds analytics parameter maps for feed cards and feed pages, sends them through
 * Stats.reportEventMap and logs each map under the FEED.StatsEx tag. The three card methods build
 * the same six keys and differ only in event name, and in a combined card id for sub-items.
 * collectPageShowed instead maps a fixed set of page identifiers to event names and works out
 * new-user status itself.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class FeedStatsReporter {

    public static void collectShowed(final Context context, final CardItem item, final String page, final int pos, final Pair<Boolean, Boolean> connInfo, final boolean isNewUser) {
        // A null context or card drops the event: nothing is logged or reported.
        if(context == null || item == null){
            return;
        }

        // LinkedHashMap keeps insertion order, so the logged string lists keys in the order they
        // are put below.
        HashMap params = new LinkedHashMap<>();
        params.put("card_id", item.getId());
        params.put("page_type", page);
        params.put("card_type", item.getType());
        // The position is sent as a bucket label that BucketFormatter picks from the spareIntsC
        // table, not as the raw index.
        params.put("position", BucketFormatter.findCountLabel(pos, BucketFormatter.spareIntsC));
        // The connection pair is reduced to a single network label by BucketFormatter.
        params.put("network", BucketFormatter.getConnectionLabel(connInfo));
        params.put("is_new_user", String.valueOf(isNewUser));

        LogUtil.debug("FEED.StatsEx", "collectShowed: " + params.toString());
        Stats.reportEventMap(context, "FEED_ReportShowed", params);
    }

    public static void collectClicked(final Context context, final CardItem item, final String page, final int pos, final Pair<Boolean, Boolean> connInfo, final boolean isNewUser) {
        if(context == null || item == null){
            return;
        }

        HashMap params = new LinkedHashMap<>();
        params.put("card_id", item.getId());
        params.put("page_type", page);
        params.put("card_type", item.getType());
        params.put("position", BucketFormatter.findCountLabel(pos, BucketFormatter.spareIntsC));
        params.put("network", BucketFormatter.getConnectionLabel(connInfo));
        params.put("is_new_user", String.valueOf(isNewUser));

        LogUtil.debug("FEED.StatsEx", "collectClicked: " + params.toString());
        Stats.reportEventMap(context, "FEED_ReportClicked", params);
    }

    public static void collectSubItemClicked(final Context context, final CardItem item, final FeedItem subItem, final String page, final int pos, final Pair<Boolean, Boolean> connInfo, final boolean isNewUser) {
        if(context == null || item == null){
            return;
        }

        HashMap params = new LinkedHashMap<>();
        // Sub-item clicks use the parent and sub-item ids joined by a slash. subItem must be
        // non-null, because only context and item are checked above.
        params.put("card_id", item.getId() + "/" + subItem.getId());
        params.put("page_type", page);
        params.put("card_type", item.getType());
        params.put("position", BucketFormatter.findCountLabel(pos, BucketFormatter.spareIntsC));
        params.put("network", BucketFormatter.getConnectionLabel(connInfo));
        params.put("is_new_user", String.valueOf(isNewUser));

        LogUtil.debug("FEED.StatsEx", "collectSubItemClicked: " + params.toString());
        Stats.reportEventMap(context, "FEED_SubItemReportClicked", params);
    }

    public static void collectPageShowed(final Context context, final String page, final String portal){
        if(context == null){
            return;
        }

        HashMap params = new LinkedHashMap<>();
        params.put("portal", portal);
        // Here new-user status is derived rather than passed in: it is true when the old-user mark
        // time stored in CleanPrefs is 0.
        params.put("is_new_user", String.valueOf(CleanPrefs.getOldUserMarkTime() == 0));

        // Only the listed page identifiers send an event. Any other value, including null, sends
        // nothing, but the params are still logged below.
        if("main_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_MainPageShowed", params);
        }else if("new_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_NewMainPageShowed", params);
        }else if("result_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_ResultPageShowed", params);
        }else if("memory_result_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_MemoryResultPageShowed", params);
        }else if("app_cleaner_result_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_AppCleanerResultPageShowed", params);
        }else if("battery_result_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_BatteryResultPageShowed", params);
        }else if("cooling_result_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_CollingResultPageShowed", params);
        }else if("game_boost_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_GameBoostPageShowed", params);
        }else if("device_info_page_1738".equals(page)){
            Stats.reportEventMap(context, "FEED_DeviceInfoPageShowed", params);
        }

        // Logging runs after dispatch, and it runs whether or not a page matched.
        LogUtil.debug("FEED.StatsEx", "collectPageShowed: " + params.toString());
    }
}
