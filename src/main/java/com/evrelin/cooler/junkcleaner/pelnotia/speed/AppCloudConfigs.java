/*
 * Keeps default values for app settings: notification intervals, check delays, usage and
 * temperature limits, ad card animation switches, interstitial ad settings and app-cleaner flags.
 * Each setting has a static getter that follows the same path. It reads the default from
 * defaultValues and passes it, with the same key and the shared static context, to
 * AdPrefs.getValue. It then logs the result and returns it, converting hours or seconds to
 * milliseconds, or megabytes to bytes, where that setting needs it. The context is null until
 * setContext runs, so any getter called before then passes null to AdPrefs.getValue.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the class is used without instances. Each getter looks up its key in
 * defaultValues on every call, so the map must keep an entry for every key a getter reads.
 */
public class AppCloudConfigs {
    /**
     * Keys are setting names, and the same names are passed to AdPrefs.getValue. Values are
     * autoboxed from the literals in the static block: a literal with an L suffix is stored as
     * Long and one without as Integer. Each getter's cast must match that boxed type, or it throws
     * ClassCastException. A missing key yields null, which throws NullPointerException when
     * unboxed. The map is public and mutable, so a put elsewhere changes the defaults for every
     * later call.
     */
    public static final Map<String, Object> defaultValues = new HashMap();

    /**
     * Passed as the first argument to AdPrefs.getValue by every getter; it is assigned only
     * through setContext and the static block.
     */
    private static Context context;

    static {
        //usage cool setting
        defaultValues.put("clean_push_show_interval", 24L);//小时
        // Hours: getCleanMultiJunkInterval multiplies by 3,600,000, so 24 becomes 86,400,000 ms.
        defaultValues.put("clean_multi_junk_interval", 24L);//小时
        // This literal has no L suffix, so it is stored as Integer and getMultiJunkSize casts it
        // with (int). Adding an L here would make that cast throw ClassCastException.
        defaultValues.put("clean_multi_junk_size", 500);//M
        defaultValues.put("clean_scan_interval", 24L);//小时
        defaultValues.put("clean_multi_junk_show_type", 1);
        // 72 hours, which getLongTimeNoUseInterval returns as 72 × 3,600,000 = 259,200,000 ms.
        defaultValues.put("clean_long_time_no_use_interval", 72L);//小时
        defaultValues.put("clean_long_time_no_use_show_type", 1);
        //storage
        defaultValues.put("storage_lack_check_delay", 30 * 60L);//秒
        defaultValues.put("storage_lack_clean_interval", 24L);//小时
        defaultValues.put("storage_lack_show_type", 0);
        defaultValues.put("storage_lack_show", true);
        //battery setting
        defaultValues.put("battery_use_fast_cpu", 60);//百分比
        defaultValues.put("battery_use_fast_memory", 80);//百分比
        // 600 seconds, returned by getBatteryUseFastCheckDelay as 600,000 ms.
        defaultValues.put("battery_use_fast_check_delay", 10 * 60L);//秒
        defaultValues.put("battery_use_fast_show_type", 0);
        defaultValues.put("battery_protect_toggle", false);//是否开启保护模式
        //cpu too hot
        defaultValues.put("cpu_too_hot_temperature", 60);//度
        defaultValues.put("cpu_too_hot_check_delay", 20 * 60L);//秒
        defaultValues.put("cpu_too_hot_show_type", 1);
        //game
        defaultValues.put("game_running_background_show_type", 0);
        defaultValues.put("game_running_background_show_interval", 60 * 60L);
        //battery too hot
        defaultValues.put("battery_too_hot_temperature", 42);//度
        defaultValues.put("battery_too_hot_force_temperature", 50);//度
        defaultValues.put("battery_too_hot_check_delay", 10 * 60L);//秒
        defaultValues.put("battery_too_hot_show_type", 1);
        //game install boost
        defaultValues.put("game_install_boost_show_type", 0);
        //interval
        defaultValues.put("cool_show_notification_interval", 30 * 60L);
        // Seconds: getStorageLackNotificationShowInterval multiplies by 1000, giving 84,000,000
        // ms.
        defaultValues.put("storage_lack_show_interval", 84000L);
        // 6 * 60 * 60L = 21,600 seconds, returned by getMemoryNotificationShowInterval as
        // 21,600,000 ms.
        defaultValues.put("memory_notification_show_interval", 6 * 60 * 60L);
        // 12 * 60 * 60L = 43,200 seconds, returned by getBatteryNotificationShowInterval as
        // 43,200,000 ms.
        defaultValues.put("battery_notification_show_interval", 12 * 60 * 60L);
        // 60 seconds, returned by getScanCheckDelay as 60,000 ms.
        defaultValues.put("scan_check_delay", 60L);
        //ads card background colors
        defaultValues.put("admob_card_bg_color", "#f7fff5");
        defaultValues.put("ad_expired_duration", 1800L);//广告过期时间
        //ads card anim
        defaultValues.put("main_page_card_is_anim", false);
        defaultValues.put("result_page_card_is_anim", false);
        defaultValues.put("memory_page_card_is_anim", false);
        defaultValues.put("battery_page_card_is_anim", false);
        defaultValues.put("cool_page_card_is_anim", false);

        //小卡片箭头动画
        defaultValues.put("small_card_arrow_anim_check", false);
        //大卡片按钮动画
        defaultValues.put("poster_card_button_anim_check", true);
        //大卡片箭头动画
        defaultValues.put("poster_card_arrow_anim_check", false);
        //大卡片textview动画
        defaultValues.put("poster_card_text_anim_check", true);
        //预安装检查
        defaultValues.put("mobpower_app_install_check", true);
        //闪屏在有广告时停留时长 单位ms
        defaultValues.put("flash_ad_play_duration", 7000L);
        // Both splash durations are already in milliseconds. Their getters return them unscaled,
        // unlike the hour and second keys above.
        defaultValues.put("flash_normal_play_duration", 4000L);
        //闪屏广告加载超时前是否检查
        defaultValues.put("flash_ad_load_check", true);
        //开关 第一条广告是否自动刷新
        defaultValues.put("main_auto_refresh_first_ad", true);
        /**-------------------------------插屏广告ID--------------------------------**/
        //插屏广告开关
        defaultValues.put("result_interstitial_ad", 1);
        //插屏广告位置ID
        defaultValues.put("result_interstitial_ad_id", "ad:layer_p_screen_clean");
        //延迟load广告
        defaultValues.put("result_delay_load_interstitial_ad_time", 3000);
        //插屏广告展现间隔时间
        defaultValues.put("result_interstitial_ad_interval", 10000);

        // These app-cleaner entries are Integer flags. Their int getters return them without any
        // range check.
        defaultValues.put("app_cleaner_inlet_home", 1);
        defaultValues.put("app_cleaner_inlet_result", 1);
        defaultValues.put("app_cleaner_switch_whatsapp", 1);
        defaultValues.put("app_cleaner_switch_facebook", 1);
        defaultValues.put("app_cleaner_switch_messenger", 1);
        defaultValues.put("app_cleaner_switch_instagram", 1);
        defaultValues.put("key_cfg_slow_rendering_analytics_enable", true);
        // Thresholds are kept as strings and parsed with Float.parseFloat by their getters. Those
        // getters fall back to 0.5f and 0.001f when parsing throws.
        defaultValues.put("slow_rate_threshold", "0.5");//卡顿率阈值
        defaultValues.put("frozen_rate_threshold", "0.001");//冻结率阈值

        defaultValues.put("switch_use_promapads", false);//是否使用promap广告

        // The static block runs before any call to setContext can happen. Until that call, every
        // getter passes a null context to AdPrefs.getValue.
        context = null;
    }

    /**
     * Stores the context used by all later getter calls. Because the field is static, a second
     * call replaces it for every getter at once.
     */
    public static void setContext(Context context) {
        AppCloudConfigs.context = context;
    }

    /**
     * Turns an hour count into milliseconds. The multiplication runs in long because value is
     * long, so the default 24 yields 86,400,000.
     */
    public static long getCleanPushShowInterval() {
        // Unboxes the default; this cast needs the map entry to be a Long, as set by the 24L
        // literal.
        long value = (long) defaultValues.get("clean_push_show_interval");
        // The return of AdPrefs.getValue overwrites the default read above, so the default reaches
        // the caller only if that call hands it back.
        value = AdPrefs.getValue(context,"clean_push_show_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getCleanPushShowInterval: " + value);
        // 60 * 60 * 1000 is 3,600,000 ms per hour.
        return value * 60 * 60 * 1000;
    }

    /**
     * Same hour-to-millisecond conversion as getCleanPushShowInterval, applied to its own key.
     */
    public static long getCleanMultiJunkInterval() {
        long value = (long) defaultValues.get("clean_multi_junk_interval");
        value = AdPrefs.getValue(context,"clean_multi_junk_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getCleanMultiJunkInterval: " + value);
        return value * 60 * 60 * 1000;
    }

    /**
     * Takes megabytes and returns bytes: the default 500 gives 500 × 1,048,576 = 524,288,000.
     */
    public static long getMultiJunkSize() {
        // (int) matches the Integer stored for this key by the 500 literal.
        int value = (int) defaultValues.get("clean_multi_junk_size");
        value = AdPrefs.getValue(context,"clean_multi_junk_size",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getMultiJunkSize: " + value);
        return value * 1024 * 1024;
    }

    /**
     * Hours to milliseconds; the default 24 gives 86,400,000.
     */
    public static long getScanInterval() {
        long value = (long) defaultValues.get("clean_scan_interval");
        value = AdPrefs.getValue(context,"clean_scan_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getScanInterval: " + value);
        return value * 60 * 60 * 1000;
    }

    /**
     * Returns the show type as read, with no range check.
     */
    public static int getCleanMultiJunkShowType() {
        int value = (int) defaultValues.get("clean_multi_junk_show_type");
        value = AdPrefs.getValue(context,"clean_multi_junk_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getCleanMultiJunkShowType: " + value);
        return value;
    }


    /**
     * Hours to milliseconds, using the same 3,600,000 factor as the other hour keys.
     */
    public static long getLongTimeNoUseInterval() {
        long value = (long) defaultValues.get("clean_long_time_no_use_interval");
        value = AdPrefs.getValue(context,"clean_long_time_no_use_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getLongTimeNoUseInterval: " + value);
        return value * 60 * 60 * 1000;
    }

    /**
     * Int show type returned as read, default 1.
     */
    public static int getLongTimeNoUseShowType() {
        int value = (int) defaultValues.get("clean_long_time_no_use_show_type");
        value = AdPrefs.getValue(context,"clean_long_time_no_use_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getLongTimeNoUseShowType: " + value);
        return value;
    }

    /**
     * Seconds to milliseconds; the default 1800 gives 1,800,000.
     */
    public static long getStorageLackCheckDelay() {
        long value = (long) defaultValues.get("storage_lack_check_delay");
        value = AdPrefs.getValue(context,"storage_lack_check_delay",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getStorageLackCheckDelay: " + value);
        return value * 1000;
    }

    /**
     * Hours to milliseconds; the default 24 gives 86,400,000.
     */
    public static long getStorageLackCleanInterval() {
        long value = (long) defaultValues.get("storage_lack_clean_interval");
        value = AdPrefs.getValue(context,"storage_lack_clean_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getStorageLackCleanInterval: " + value);
        return value * 60 * 60 * 1000;
    }

    public static int getStorageLackShowType() {
        int value = (int) defaultValues.get("storage_lack_show_type");
        value = AdPrefs.getValue(context,"storage_lack_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getStorageLackShowType: " + value);
        return value;
    }

    /**
     * The cast needs a Boolean entry. The default true stands unless AdPrefs.getValue returns
     * something else.
     */
    public static boolean isStorageLackShow() {
        boolean value = (boolean) defaultValues.get("storage_lack_show");
        value = AdPrefs.getValue(context,"storage_lack_show",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getStorageLackShowType: " + value);
        return value;
    }

    /**
     * Percentage returned unscaled; the default is 60.
     */
    public static int getBatteryUseFastCpu() {
        int value = (int) defaultValues.get("battery_use_fast_cpu");
        value = AdPrefs.getValue(context,"battery_use_fast_cpu",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryUseFastCpu: " + value);
        return value;
    }

    /**
     * Percentage returned unscaled; the default is 80.
     */
    public static int getBatteryUseFastMemory() {
        int value = (int) defaultValues.get("battery_use_fast_memory");
        value = AdPrefs.getValue(context,"battery_use_fast_memory",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryUseFastMemory: " + value);
        return value;
    }

    /**
     * 600 seconds by default, returned as 600,000 ms.
     */
    public static long getBatteryUseFastCheckDelay() {
        long value = (long) defaultValues.get("battery_use_fast_check_delay");
        value = AdPrefs.getValue(context,"battery_use_fast_check_delay",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryUseFastCheckDelay: " + value);
        return value * 1000;
    }

    public static int getBatteryUseFastShowType() {
        int value = (int) defaultValues.get("battery_use_fast_show_type");
        value = AdPrefs.getValue(context,"battery_use_fast_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryUseFastShowType: " + value);
        return value;
    }

    /**
     * Temperature returned as the int read, with no unit conversion; the default is 60.
     */
    public static int getCpuTooHotTemperature() {
        int value = (int) defaultValues.get("cpu_too_hot_temperature");
        value = AdPrefs.getValue(context,"cpu_too_hot_temperature",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getCpuTooHotTemperature: " + value);
        return value;
    }

    /**
     * 1200 seconds by default, returned as 1,200,000 ms.
     */
    public static long getCpuTooHotCheckDelay() {
        long value = (long) defaultValues.get("cpu_too_hot_check_delay");
        value = AdPrefs.getValue(context,"cpu_too_hot_check_delay",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getCpuTooHotCheckDelay: " + value);
        return value * 1000;
    }

    /**
     * Int show type returned unchanged, default 1.
     */
    public static int getCpuTooHotShowType() {
        int value = (int) defaultValues.get("cpu_too_hot_show_type");
        value = AdPrefs.getValue(context,"cpu_too_hot_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getCpuTooHotShowType: " + value);
        return value;
    }

    /**
     * Int show type returned unchanged, default 0.
     */
    public static int getGameRunningBackgroundShowType() {
        int value = (int) defaultValues.get("game_running_background_show_type");
        value = AdPrefs.getValue(context,"game_running_background_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getGameRunningBackgroundShowType: " + value);
        return value;
    }


    /**
     * Returned as-is; the default is 42.
     */
    public static int getBatteryTooHotTemperature() {
        int value = (int) defaultValues.get("battery_too_hot_temperature");
        value = AdPrefs.getValue(context,"battery_too_hot_temperature",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryTooHotTemperature: " + value);
        return value;
    }

    /**
     * 600 seconds by default, returned as 600,000 ms.
     */
    public static long getBatteryTooHotCheckDelay() {
        long value = (long) defaultValues.get("battery_too_hot_check_delay");
        value = AdPrefs.getValue(context,"battery_too_hot_check_delay",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryTooHotCheckDelay: " + value);
        return value * 1000;
    }

    public static int getBatteryTooHotShowType() {
        int value = (int) defaultValues.get("battery_too_hot_show_type");
        value = AdPrefs.getValue(context,"battery_too_hot_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryTooHotShowType: " + value);
        return value;
    }

    /**
     * Int show type returned unchanged, default 0.
     */
    public static int getGameInstallBoostShowType() {
        int value = (int) defaultValues.get("game_install_boost_show_type");
        value = AdPrefs.getValue(context,"game_install_boost_show_type",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getGameInstallBoostShowType: " + value);
        return value;
    }

    /**
     * 1800 seconds by default, returned as 1,800,000 ms.
     */
    public static long getShowCoolNotificationInterval() {
        long value = (long) defaultValues.get("cool_show_notification_interval");
        value = AdPrefs.getValue(context,"cool_show_notification_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getShowCoolNotificationInterval: " + value);
        return value * 1000;
    }

    public static long getStorageLackNotificationShowInterval() {
        long value = (long) defaultValues.get("storage_lack_show_interval");
        value = AdPrefs.getValue(context,"storage_lack_show_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getStorageLackNotificationShowInterval: " + value);
        return value * 1000;
    }

    /**
     * Seconds scaled by 1000, like the other notification intervals.
     */
    public static long getMemoryNotificationShowInterval() {
        long value = (long) defaultValues.get("memory_notification_show_interval");
        value = AdPrefs.getValue(context,"memory_notification_show_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getMemoryNotificationShowInterval: " + value);
        return value * 1000;
    }

    public static long getBatteryNotificationShowInterval() {
        long value = (long) defaultValues.get("battery_notification_show_interval");
        value = AdPrefs.getValue(context,"battery_notification_show_interval",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getBatteryNotificationShowInterval: " + value);
        return value * 1000;
    }

    public static long getScanCheckDelay() {
        long value = (long) defaultValues.get("scan_check_delay");
        value = AdPrefs.getValue(context,"scan_check_delay",value);
        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getScanCheckDelay: " + value);
        return value * 1000;
    }

    /**
     * Maps a page id to its own animation switch by exact, case-sensitive match. Calling equals on
     * the literal lets a null pageId fall through to the else branch instead of throwing. For
     * example, "result_page_1738" returns isResultPageAnim(), while "Result_page_1738" or null
     * returns false.
     */
    public static boolean isCardStartAnim(String pageId) {
        boolean resultValue = false;

        if ("main_page_1738".equals(pageId)) {
            resultValue = isMainPageAnim();
        } else if ("result_page_1738".equals(pageId)) {
            resultValue = isResultPageAnim();
        } else if ("memory_result_page_1738".equals(pageId)) {
            resultValue = isMemoryPageAnim();
        } else if ("battery_result_page_1738".equals(pageId)) {
            resultValue = isBatteryPageAnim();
        } else if ("cooling_result_page_1738".equals(pageId)) {
            resultValue = isCoolPageAnim();
        } else {
            // Returns before the log line, so unknown ids neither read AdPrefs nor get logged.
            return false;
        }

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isCardStartAnim: " + resultValue);
        return resultValue;
    }

    /**
     * The five private helpers below each read one *_card_is_anim key. Within this class they are
     * called only from isCardStartAnim.
     */
    private static boolean isMainPageAnim() {

        boolean value = (boolean) defaultValues.get("main_page_card_is_anim");
        value = AdPrefs.getValue(context,"main_page_card_is_anim",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isMainPageAnim: " + value);
        return value;
    }

    private static boolean isResultPageAnim() {
        boolean value = (boolean) defaultValues.get("result_page_card_is_anim");
        value = AdPrefs.getValue(context,"result_page_card_is_anim",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isResultPageAnim: " + value);
        return value;
    }

    private static boolean isMemoryPageAnim() {
        boolean value = (boolean) defaultValues.get("memory_page_card_is_anim");
        value = AdPrefs.getValue(context,"memory_page_card_is_anim",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isMemoryPageAnim: " + value);
        return value;
    }

    private static boolean isBatteryPageAnim() {
        boolean value = (boolean) defaultValues.get("battery_page_card_is_anim");
        value = AdPrefs.getValue(context,"battery_page_card_is_anim",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isBatteryPageAnim: " + value);
        return value;
    }

    private static boolean isCoolPageAnim() {
        boolean value = (boolean) defaultValues.get("cool_page_card_is_anim");
        value = AdPrefs.getValue(context,"cool_page_card_is_anim",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isCoolPageAnim: " + value);
        return value;
    }

    /**
     * Unlike the page switches, this getter and the three poster-card getters below are public and
     * each reads its own key directly. The defaults are false for both arrows and true for the
     * poster button and text.
     */
    public static boolean isSmallCardArrowAnim() {
        boolean value = (boolean) defaultValues.get("small_card_arrow_anim_check");
        value = AdPrefs.getValue(context,"small_card_arrow_anim_check",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isSmallCardArrowAnim: " + value);
        return value;
    }

    public static boolean isPosterCardButtonAnim() {
        boolean value = (boolean) defaultValues.get("poster_card_button_anim_check");
        value = AdPrefs.getValue(context,"poster_card_button_anim_check",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isPosterCardButtonAnim: " + value);
        return value;
    }

    public static boolean isPosterCardArrowAnim() {
        boolean value = (boolean) defaultValues.get("poster_card_arrow_anim_check");
        value = AdPrefs.getValue(context,"poster_card_arrow_anim_check",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isPosterCardArrowAnim: " + value);
        return value;
    }

    public static boolean isPosterCardTextAnim() {
        boolean value = (boolean) defaultValues.get("poster_card_text_anim_check");
               value = AdPrefs.getValue(context,"poster_card_text_anim_check",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isPosterCardTextAnim: " + value);
        return value;
    }

    /**
     * Default false, so the method returns true only when AdPrefs.getValue yields true.
     */
    public static boolean isBatteryProtectOpen() {
        boolean value = (boolean) defaultValues.get("battery_protect_toggle");
        // the stored default is read and the lookup falls back to it
        value = AdPrefs.getValue(context,"battery_protect_toggle",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isBatteryProtectOpen: " + value);
        return value;
    }

    /**
     * Returned in milliseconds exactly as read, 7000 by default, with no scaling.
     */
    public static long getFlashAdPlayDuration() {
        long value = (long) defaultValues.get("flash_ad_play_duration");
        value = AdPrefs.getValue(context,"flash_ad_play_duration",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getFlashAdPlayDuration: " + value);
        return value;
    }

    /**
     * 4000 ms by default, returned unscaled.
     */
    public static long getNormalFlashPlayDuration() {
        long value = (long) defaultValues.get("flash_normal_play_duration");
        value = AdPrefs.getValue(context,"flash_normal_play_duration",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getNormalFlashPlayDuration: " + value);
        return value;
    }

    /**
     * Boolean switch, default true.
     */
    public static boolean isFlashAdLoadCheck() {
        boolean value = (boolean) defaultValues.get("flash_ad_load_check");
        value = AdPrefs.getValue(context,"flash_ad_load_check",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isFlashAdLoadCheck: " + value);
        return value;
    }

    /**
     * Boolean switch, default true.
     */
    public static boolean isMainAutoRefreshFirstAd() {
        boolean value = (boolean) defaultValues.get("main_auto_refresh_first_ad");
        value = AdPrefs.getValue(context,"main_auto_refresh_first_ad",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isMainAutoRefreshFirstAd: " + value);
        return value;
    }

    /**
     * The cast needs a String entry. The value is returned as read, with no check that it is
     * non-empty.
     */
    public static String getResultInterstitialAdId() {
        String value = (String) defaultValues.get("result_interstitial_ad_id");
        value = AdPrefs.getValue(context,"result_interstitial_ad_id",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getResultInterstitialAdId: " + value);
        return value;
    }

    /**
     * Int switch, default 1, returned without interpretation.
     */
    public static int getResultInterstitialAdSwitch() {
        int value = (int) defaultValues.get("result_interstitial_ad");
        value = AdPrefs.getValue(context,"result_interstitial_ad",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getResultInterstitialAdSwitch: " + value);
        return value;
    }

    /**
     * Default 3000, returned as an int with no unit conversion, unlike the long delays above that
     * are scaled by 1000.
     */
    public static int getDelayPreLoadItlAdTime() {
        int value = (int) defaultValues.get("result_delay_load_interstitial_ad_time");
        value = AdPrefs.getValue(context,"result_delay_load_interstitial_ad_time",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getDelayPreLoadItlAdTime: " + value);
        return value;
    }

    /**
     * Default 10000, returned as an int with no conversion.
     */
    public static int getResultInterstitialInterval() {
        int value = (int) defaultValues.get("result_interstitial_ad_interval");
        value = AdPrefs.getValue(context,"result_interstitial_ad_interval",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getResultInterstitialInterval: " + value);
        return value;
    }

    /**
     * This getter and the five below each read one Integer flag, default 1, and return it
     * unchanged.
     */
    public static int getAppCleanerInletHome() {
        int value = (int) defaultValues.get("app_cleaner_inlet_home");
        value = AdPrefs.getValue(context,"app_cleaner_inlet_home",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getAppCleanerInletHome: " + value);
        return value;
    }

    public static int getAppCleanerInletResult() {
        int value = (int) defaultValues.get("app_cleaner_inlet_result");
        value = AdPrefs.getValue(context,"app_cleaner_inlet_result",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getAppCleanerInletResult: " + value);
        return value;
    }

    public static int getAppCleanerSwitchWhatsapp() {
        int value = (int) defaultValues.get("app_cleaner_switch_whatsapp");
        value = AdPrefs.getValue(context,"app_cleaner_switch_whatsapp",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getAppCleanerSwitchWhatsapp: " + value);
        return value;
    }

    public static int getAppCleanerSwitchFacebook() {
        int value = (int) defaultValues.get("app_cleaner_switch_facebook");
        value = AdPrefs.getValue(context,"app_cleaner_switch_facebook",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getAppCleanerSwitchFacebook: " + value);
        return value;
    }

    public static int getAppCleanerSwitchMessenger() {
        int value = (int) defaultValues.get("app_cleaner_switch_messenger");
        value = AdPrefs.getValue(context,"app_cleaner_switch_messenger",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getAppCleanerSwitchMessenger: " + value);
        return value;
    }

    public static int getAppCleanerSwitchInstagram() {
        int value = (int) defaultValues.get("app_cleaner_switch_instagram");
        value = AdPrefs.getValue(context,"app_cleaner_switch_instagram",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getAppCleanerSwitchInstagram: " + value);
        return value;
    }

    /**
     * Boolean switch, default true.
     */
    public static boolean isSlowRenderingAnalyticsEnable() {
        boolean value = (boolean) defaultValues.get("key_cfg_slow_rendering_analytics_enable");
        value = AdPrefs.getValue(context,"key_cfg_slow_rendering_analytics_enable",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.isSlowRenderingAnalyticsEnable: " + value);
        return value;
    }

    /**
     * Reads a string, logs the raw text, then parses it. Float.parseFloat throws
     * NullPointerException for null and NumberFormatException for malformed text. Either exception
     * is caught, and the method then returns 0.5f. For example, "0.3" gives 0.3f and "abc" gives
     * 0.5f.
     */
    public static float getSlowRateThreshold(){
        String stringValue = (String) defaultValues.get("slow_rate_threshold");
        stringValue = AdPrefs.getValue(context,"slow_rate_threshold",stringValue);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getSlowRateThreshold: " + stringValue);
        // This fallback stays in place when parsing throws; it equals the parsed default "0.5".
        float value=0.5f;
        try{
            value=Float.parseFloat(stringValue);
        }catch (Exception e){}

        return value;
    }

    /**
     * Same parse-with-fallback as getSlowRateThreshold: "0.001" parses to 0.001f, and any
     * unparsable value also yields 0.001f.
     */
    public static float getFrozenRateThreshold(){
        String stringValue = (String) defaultValues.get("frozen_rate_threshold");
        stringValue = AdPrefs.getValue(context,"frozen_rate_threshold",stringValue);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getFrozenRateThreshold: " + stringValue);
        float value=0.001f;
        try{
            value=Float.parseFloat(stringValue);
        }catch (Exception e){}

        return value;
    }

    /**
     * Boolean switch, default false, returned as read.
     */
    public static boolean isUsePromapAds(){//是否使用promap广告
        boolean value = (boolean) defaultValues.get("switch_use_promapads");
        value = AdPrefs.getValue(context,"switch_use_promapads",value);

        Logger.log("AppCLoudConfigs", "AppCLoudConfigs.getIsUsePromapAds: " + value);
        return value;
    }

}
