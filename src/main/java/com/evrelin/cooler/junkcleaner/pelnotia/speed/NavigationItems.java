/*
 * Static catalog of the built-in navigation entries, plus a filter that returns those marked
 * visible.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NavigationItems {
    /**
     * Six built-in TYPE_MAIN entries: game boost, file manage, app manage, APK share, phone
     * analyse and settings. All six pass visible as true, and getVisibleItems keeps the array
     * order.
     */
    private static NavigationItem[] items = new NavigationItem[]{
            new NavigationItem(
                    NavigationItem.id_game_boost,
                    R.drawable.drawer_game_boost_icon,
                    R.string.nav_menu_game_boost_title,
                    NavigationItem.TYPE_MAIN,
                    NavigationItem.ACTION_TYPE_GAME_BOOST,
                    true
            ),
            new NavigationItem(
                    NavigationItem.id_big_file_manage,
                    R.drawable.drawer_big_file_manage_icon,
                    R.string.nav_menu_file_manage_title,
                    NavigationItem.TYPE_MAIN,
                    NavigationItem.ACTION_TYPE_CLEAN_FILE_MANAGE,
                    true
            ),
            new NavigationItem(
                    NavigationItem.id_app_manage,
                    R.drawable.drawer_app_manage_icon,
                    R.string.nav_menu_app_manage_title,
                    NavigationItem.TYPE_MAIN,
                    NavigationItem.ACTION_TYPE_CLEAN_APP_MANAGE,
                    true
            ),
            new NavigationItem(
                    NavigationItem.id_apk_share,
                    R.drawable.drawer_apk_share_icon,
                    R.string.nav_menu_apk_share_title,
                    NavigationItem.TYPE_MAIN,
                    NavigationItem.ACTION_TYPE_ONE_PHONE_PROVIDER,
                    true
            ),
            new NavigationItem(
                    NavigationItem.id_phone_analyse,
                    R.drawable.drawer_phone_analyse_icon,
                    R.string.nav_menu_phone_analyse_title,
                    NavigationItem.TYPE_MAIN,
                    NavigationItem.ACTION_TYPE_CLEAN_PHONE_ANALYSE,
                    true
            ),
            new NavigationItem(
                    NavigationItem.id_setting,
                    R.drawable.drawer_phone_analyse_icon,
                    R.string.nav_menu_setting_title,
                    NavigationItem.TYPE_MAIN,
                    NavigationItem.ACTION_TYPE_SETTINGS,
                    true
            )

    };


    /**
     * Builds a new list on each call, so callers can change it without touching the array, but the
     * NavigationItem objects are shared. With all six visible, the result holds all six in array
     * order.
     */
    public static List<NavigationItem> getVisibleItems(Context context) {
        List<NavigationItem> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            NavigationItem item = items[i];
            if (item.isVisible()) {
                list.add(item);
            }
        }
        return list;
    }
}
