/*
 * Wraps one private SharedPreferences file in named static getters and setters, one key each.
 * Every call fetches the file through AppContext.get(), so AppContext must be initialised before
 * any call; CleanItApp does this first. Writes use apply(), which updates the in-memory values at
 * once and saves to disk in the background. A missing key reads as the given default: 0 for
 * counters and times, and false or true for flags, as each getter chooses.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings and counters, kept in the SharedPreferences file "clean_prefs": the
 * splash consent, the times of the last clean, boost, battery run and notification, the rate
 * card's counts, the SD-card prompt flag and the "new" badges of the drawer.
 */
public class CleanPrefs {
    private static final String FILE = "clean_prefs";

    private static SharedPreferences prefs() {
        // The file is opened in private mode, so only this app's uid can read it.
        return AppContext.get().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        // getLong and putLong are the only public raw accessors, so callers can use any key in
        // this file.
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Counters default to 0, so a counter that was never set reads as no runs.
     */
    private static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Whether the user has accepted the first-run terms on the splash. */
    public static boolean isFlashConfirmed(Context context) {
        // Defaults to false, so the terms show until setFlashConfirmed(true) is stored.
        return getBoolean("flash_confirmed", false);
    }

    public static void setFlashConfirmed(Context context, boolean confirmed) {
        putBoolean("flash_confirmed", confirmed);
    }

    public static boolean isAdEnabled(Context context) {
        // Ads stay on unless the key has been stored as false.
        return getBoolean("ad_enabled", true);
    }

    /** The time the launcher last started; the "no start" reminder compares against it. */
    public static long getLastStartTime(Context context) {
        return getLong("last_start_time", 0);
    }

    public static void setLastStartTime(long time) {
        putLong("last_start_time", time);
    }

    public static long getOldUserMarkTime() {
        return getLong("old_user_mark_time", 0);
    }

    // Cleans of any kind (junk, memory, move to internal): the long-unused card and reminder.
    public static long getLastCleanTime() {
        return getLong("last_clean_time", 0);
    }

    public static void setLastCleanTime(long time) {
        putLong("last_clean_time", time);
    }

    public static long getLastUseTime() {
        // Reads the same key as getLastCleanTime, so the two always agree.
        return getLastCleanTime();
    }

    public static boolean isFirstScan() {
        // Stays true until the key is stored, so a fresh install counts as a first scan.
        return getBoolean("first_scan", true);
    }

    // Per feature: last run time and the runs of that day, for the interval reports.
    public static long getLastJunkCleanTime() {
        return getLong("last_junk_clean_time", 0);
    }

    public static void setLastJunkCleanTime(long time) {
        putLong("last_junk_clean_time", time);
    }

    public static int getJunkCleanStartups() {
        return getInt("junk_clean_startups");
    }

    public static void setJunkCleanStartups(int count) {
        putInt("junk_clean_startups", count);
    }

    public static long getLastMemoryBoostTime() {
        return getLong("last_memory_boost_time", 0);
    }

    public static void setLastMemoryBoostTime(long time) {
        putLong("last_memory_boost_time", time);
    }

    public static int getMemoryBoostStartups() {
        return getInt("memory_boost_startups");
    }

    public static void setMemoryBoostStartups(int count) {
        putInt("memory_boost_startups", count);
    }

    public static long getLastBatterySaverTime() {
        return getLong("last_battery_saver_time", 0);
    }

    public static void setLastBatterySaverTime(long time) {
        putLong("last_battery_saver_time", time);
    }

    public static int getBatterySaverStartups() {
        return getInt("battery_saver_startups");
    }

    public static void setBatterySaverStartups(int count) {
        putInt("battery_saver_startups", count);
    }

    public static void setLastMemoryCleanTime(long time) {
        putLong("last_memory_clean_time", time);
    }

    public static void setLastBatteryCheckTime(long time) {
        putLong("last_battery_check_time", time);
    }

    public static void setLastGameClickTime(long time) {
        putLong("last_game_click_time", time);
    }

    public static void setDiskCleanClickTime(Context context, long time) {
        putLong("disk_clean_click_time", time);
    }

    public static void setAppCleaned(boolean cleaned) {
        putBoolean("app_cleaned", cleaned);
    }

    public static void setBatteryCleaned(boolean cleaned) {
        putBoolean("battery_cleaned", cleaned);
    }

    public static void setMemoryBoosted(boolean boosted) {
        putBoolean("memory_boosted", boosted);
    }

    // The result page's one-time flags.
    public static boolean isResultPending() {
        // Defaults to true, so a result is pending until setResultPending(false) is stored.
        return getBoolean("result_pending", true);
    }

    public static void setResultPending(boolean pending) {
        putBoolean("result_pending", pending);
    }

    public static void setResultDone(boolean done) {
        putBoolean("result_done", done);
    }

    // The reminder notification: its type is stored first, then the time it was shown under that
    // type, so each reminder kind keeps its own last time.
    public static void setLastNotificationType(String type) {
        prefs().edit().putString("last_notification_type", type).apply();
    }

    public static void setLastNotifyTime(Context context, long time) {
        // The key is built from the type stored last. After
        // setLastNotificationType("notification_memory_70"), the time goes under
        // notify_time_notification_memory_70, which getLastMemoryNotifyTime reads back.
        putLong("notify_time_" + prefs().getString("last_notification_type", ""), time);
    }

    private static long getLastNotifyTime(String... types) {
        // Starts at 0 and keeps the latest time: with 100 stored for one type and 200 for the
        // other, it returns 200. With no stored time it returns 0.
        long last = 0;
        for (String type : types) {
            last = Math.max(last, getLong("notify_time_" + type, 0));
        }
        return last;
    }

    public static long getLastJunkNotifyTime() {
        // Both junk reminder kinds count, so showing either one moves the junk reminder time.
        return getLastNotifyTime("notification_80M", "notification_between50_and_80");
    }

    public static long getLastBatteryNotifyTime() {
        return getLastNotifyTime("notification_battery_50");
    }

    public static long getLastMemoryNotifyTime() {
        return getLastNotifyTime("notification_memory_70");
    }

    public static long getLastGameBoostNotifyTime() {
        // Both game-boost reminder kinds share one time in the same way.
        return getLastNotifyTime("notification_gameboost_more_than_50", "notification_gameboost_longtime");
    }

    public static long getLastAppManagerNotifyTime() {
        return getLastNotifyTime("notification_appmanager");
    }

    public static long getLastUninstallNotifyTime() {
        return getLastNotifyTime("notification_uninstall");
    }

    // The checked notifications (NotificationItem kinds); ShowTracker stores these times.
    public static long getLastCleanNotificationTime(Context context) {
        // These keys are separate from the notify_time_ family, so the two sets of times never
        // mix.
        return getLong("last_clean_notification_time", 0);
    }

    public static long getLastBatteryNotificationTime(Context context) {
        return getLong("last_battery_notification_time", 0);
    }

    public static long getLastCoolNotificationTime(Context context) {
        return getLong("last_cool_notification_time", 0);
    }

    public static long getLastMemoryNotificationTime(Context context) {
        return getLong("last_memory_notification_time", 0);
    }

    public static long getInstallCleanResumeTime() {
        return getLong("install_clean_resume_time", 0);
    }

    // The rate card: feed cards seen so far, the card's own shows, its last show and the rating.
    public static void recordFeedShown(String pageType, String feedType) {
        // Reads the count and writes it back plus one, so 4 becomes 5. pageType and feedType do
        // not change the key.
        putInt("feed_show_count", getInt("feed_show_count") + 1);
    }

    public static int getRecentShowCount() {
        return getInt("feed_show_count");
    }

    public static int getShowCount() {
        // The rate card's own show count, separate from the feed card count that recordFeedShown
        // keeps.
        return getInt("rate_show_count");
    }

    public static void setShowCount(int count) {
        putInt("rate_show_count", count);
    }

    public static long getLastShowTime() {
        return getLong("rate_last_show_time", 0);
    }

    public static void markShown() {
        // Stores the wall-clock time, so getLastShowTime can be compared against
        // System.currentTimeMillis.
        putLong("rate_last_show_time", System.currentTimeMillis());
    }

    public static boolean isRated() {
        // Same value as hasGraded: both read the graded flag, which markGraded sets.
        return hasGraded();
    }

    public static boolean hasGraded() {
        return getBoolean("graded", false);
    }

    public static void markGraded() {
        putBoolean("graded", true);
    }

    // The feed's count of pages left without a slide, and of reports about it.
    public static int getNoSlideCount() {
        return getInt("no_slide_count");
    }

    public static void setNoSlideCount(int count) {
        putInt("no_slide_count", count);
    }

    public static int getNoSlideReportCount() {
        return getInt("no_slide_report_count");
    }

    public static void setNoSlideReportCount(int count) {
        putInt("no_slide_report_count", count);
    }

    // The SD-card grant prompt: pending until the user has answered it once.
    public static boolean isAuthorized() {
        // Returns the sdcard_auth_pending flag itself, which stays true until
        // setAuthPending(false) is stored.
        return getBoolean("sdcard_auth_pending", true);
    }

    public static void setAuthPending(boolean pending) {
        putBoolean("sdcard_auth_pending", pending);
    }

    public static boolean isPermissionPrompted() {
        // Reads the same key as isAuthorized, reversed: false on a fresh install, true once
        // setAuthPending(false) is stored.
        return !isAuthorized();
    }

    // "New" badges in the drawer.
    public static void setApkCleanNew(boolean isNew) {
        putBoolean("apk_clean_new", isNew);
    }

    public static boolean isFeedbackNew() {
        // Badges default to true, so a new install shows them until the flag is stored as false.
        return getBoolean("feedback_new", true);
    }

    public static boolean isVideoPlayerNew() {
        return getBoolean("video_player_new", true);
    }
}
