/*
 * Turns UI actions and results into named analytics events. These come from the cleaning,
 * boosting, cooling, battery, notification and app-cleaner screens. Each static method builds a
 * string-to-string parameter map and passes it, or a bare event name or single value, to Stats.
 * Sizes and durations are formatted through BucketFormatter, and temperatures and times become
 * range labels through the local ladders. Many methods first log the map under TAG. The three
 * interval reporters also read and rewrite CleanPrefs values, so each call both reports on and
 * updates the stored last-use time and same-day counter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class UiAnalyticsReporter {

    /**
     * Log tag used by every Logger.log call in this class; methods without a Logger call send to
     * Stats only.
     */
    private static String TAG = "UIAnalytics";

    /** The home card highlighted the entry (clean, memory or battery) that needs the most care. */
    public static void reportHomeTip(Context context, String medium) {
        // The LinkedHashMap keeps keys in insertion order, so the logged and sent maps list
        // parameters in the order they are put; most reporters below follow the same pattern.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("medium", medium);
        Stats.logEventMap(context, "UF_HomeTip", map);
    }

    /**
     * 点击关于页面的某一项
     */
    public static void reportAboutClick(Context context, String action) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("action", action);
        Logger.log(TAG, "collectClickAboutItem(): " + map.toString());
        Stats.logEventMap(context, "UF_AboutClick", map);
    }

    /**
     * 主界面点击开始清理事件
     *
     * @param context       上下文
     * @param portal        来源
     * @param currentSize   未扫描可清理size -1
     * @param total         总存储
     * @param usedeStorage  已使用存储
     */
    public static void reportMainStartClean(Context context, EntrySource portal, long currentSize, long total, long usedeStorage) {
        //portal  string cacheState  string  totalSpace  string usedSpace  string
        HashMap<String, String> map = new LinkedHashMap<>();
        // portal.toString() throws on a null source, unlike the String.valueOf call in
        // reportDiskClean.
        map.put("portal", portal.toString());
        // -1 marks a scan that has not finished and is sent as "uncompleted"; any other value,
        // including other negatives, goes through formatSize.
        map.put("cacheState", currentSize == -1 ? "uncompleted":BucketFormatter.formatSize(currentSize));
        map.put("totalSpace", BucketFormatter.formatSize(total));
        map.put("usedSpace", BucketFormatter.formatSize(usedeStorage));
        Logger.log(TAG, "collectMainStartClean(): " + map.toString());
        Stats.logEventMap(context, "UF_MainClickStart", map);
    }

    /**
     * 主界面点击手机加速事件
     *
     * @param context
     * @param portal  来源
     * @param total   总内存
     * @param used    已使用内存
     */
    public static void reportMainPhoneBoost(Context context, EntrySource portal, long total, long used) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("portal", portal.toString());
        long percent = 0;
        // Skipping the division when total is 0 reports 0 percent instead of failing. The rest is
        // whole-number long division: used 3 GB of 4 GB gives 300/4 = 75, and used 2 of 3 gives
        // 200/3 = 66, not 67.
        if (total != 0) {
            percent = (100 * used) / total;
        }
        map.put("percent", String.valueOf(percent));
        map.put("total", BucketFormatter.formatSize(total));
        map.put("used", BucketFormatter.formatSize(used));
        Logger.log(TAG, "collectMainPhoneBoost(): " + map.toString());
        Stats.logEventMap(context, "UF_MainPhoneBoost", map);
    }

    /**
     * 主界面点击电池管理
     *
     * @param context
     * @param portal 来源
     */
    public static void reportMainBatterySaver(Context context, EntrySource portal) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("portal", portal.toString());
        Logger.log(TAG, "collectMainBatterySaver(): " + map.toString());
        Stats.logEventMap(context, "UF_MainBatterySaver", map);
    }

    /**
     * 主界面点击应用管理
     *
     * @param context
     * @param portal 来源
     */
    public static void reportMainAppManager(Context context, EntrySource portal) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("portal", portal.toString());
        Logger.log(TAG, "collectMainAppManager(): " + map.toString());
        Stats.logEventMap(context, "UF_MainAppManager", map);
    }

    /**
     * 对于清理功能 扫描结果事件统计
     *
     * @param context
     * @param portal      来源
     * @param state       扫描是否完成
     * @param duration    耗时  单位毫秒
     * @param checkedSize check的清理size
     * @param scannedSize 扫描到的大小
     */
    public static void reportScanResult(Context context, EntrySource portal, String state, long duration, long checkedSize, long scannedSize) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("portal", portal.toString());
        map.put("state", state);
        // duration / 1000 is long division done before the float cast, so only whole seconds
        // survive: 2500 ms becomes 2 and then 2.0f, and anything under 1000 ms becomes 0.
        map.put("duration", BucketFormatter.formatDuration((float) (duration / 1000)));
        map.put("checkedSize", BucketFormatter.formatSize(checkedSize));
        map.put("scanedSize", BucketFormatter.formatSize(scannedSize));
        Logger.log(TAG, "collectScanResult(): " + map.toString());
        Stats.logEventMap(context, "UF_CleanScanResult_010518", map);
    }

    /**
     * 对于清理功能 清理结果事件统计
     *
     * @param context
     * @param portal      来源
     * @param state       清理是否完成
     * @param duration    耗时  单位毫秒
     * @param checkedSize check的清理size
     * @param cleanedSize 清理获得的size
     */
    public static void reportCleanResult(Context context, EntrySource portal, String state, long duration, long checkedSize, long cleanedSize) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("portal", portal.toString());
        map.put("state", state);
        // Same whole-second cut as in reportScanResult: 999 ms is reported as a duration of 0.
        map.put("duration", BucketFormatter.formatDuration((float) (duration / 1000)));
        map.put("checkedSize", BucketFormatter.formatSize(checkedSize));
        map.put("cleanedSize", BucketFormatter.formatSize(cleanedSize));
        Logger.log(TAG, "collectCleanResult(): " + map.toString());
        Stats.logEventMap(context, "UF_CleanCleanResult_010518", map);
    }

    /**
     * 显示完成页
     */
    /**
     * The junk clean screen was opened: from where, with the junk size of the last scan (-1 when
     * none) and the storage total and used.
     */
    public static void reportDiskClean(Context context, EntrySource source, long junkSize, long totalBytes, long usedBytes) {
        // String.valueOf writes "null" for a null source instead of throwing, and any negative
        // junkSize, not only -1, is reported as "unknown".
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("portal", String.valueOf(source));
        map.put("junkSize", junkSize < 0 ? "unknown" : BucketFormatter.formatSize(junkSize));
        map.put("totalSize", BucketFormatter.formatSize(totalBytes));
        map.put("usedSize", BucketFormatter.formatSize(usedBytes));
        Stats.logEventMap(context, "UF_DiskCleanClick", map);
    }

    /**
     * The page name picks the event. The memory result page sends size formatted as bytes, and the
     * battery result page treats size as a count. Any other name, including null, goes to the
     * generic complete-page event with a byte size.
     */
    public static void reportCompletePage(Context context, long size, String pageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        Logger.log(TAG, "collectShowCompletePage(): " + map.toString());
        if ("memory_result_page_1738".equals(pageName)) {// 加速
            map.put("cleanedSize", BucketFormatter.formatSize(size));
            Stats.logEventMap(context, "UF_MemoryCleanFinish", map);
        } else if ("battery_result_page_1738".equals(pageName)) {// 电池
            // The long size is narrowed to int by the cast before formatCount, because on this
            // page it is a count rather than a byte size.
            map.put("cleanedSize", ItemManager.formatCount((int) size));
            Stats.logEventMap(context, "UF_BatteryCleanFinish", map);
        } else {// 其他
            map.put("cleanedSize", BucketFormatter.formatSize(size));
            Stats.logEventMap(context, "UF_ShowCompletePage", map);
        }
    }

    /**
     * 冷却完成
     */
    public static void reportCoolingFinished(Context context) {
        Stats.logEvent(context, "UF_CoolingFinished");
    }

    /**
     * @param typeString   温度类型
     * @param cpuTemp      cpu温度
     * @param actionString 操作
     */
    public static void reportCoolingInfo(Context context, String typeString, int cpuTemp, String actionString) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", typeString);
        // Only the "cpu" type carries an action parameter; typeString must not be null, since
        // equals is called on it.
        if (typeString.equals("cpu")) {
            map.put("action", actionString);
        }
        String resultCpuTemp = "invalid";
        // Temperatures outside 1..100 stay "invalid". Valid values fall into five-degree bands up
        // to 70, then one wide band. For example, 42 fails each check up to 40 and lands in ">40,
        // <=45", while 88 lands in ">70, <=100".
        if (cpuTemp <= 0 || cpuTemp > 100) {
            // 超出范围保持 invalid
        } else if (cpuTemp <= 15) {
            resultCpuTemp = ">0, <=15";
        } else if (cpuTemp <= 20) {
            resultCpuTemp = ">15, <=20";
        } else if (cpuTemp <= 25) {
            resultCpuTemp = ">20, <=25";
        } else if (cpuTemp <= 30) {
            resultCpuTemp = ">25, <=30";
        } else if (cpuTemp <= 35) {
            resultCpuTemp = ">30, <=35";
        } else if (cpuTemp <= 40) {
            resultCpuTemp = ">35, <=40";
        } else if (cpuTemp <= 45) {
            resultCpuTemp = ">40, <=45";
        } else if (cpuTemp <= 50) {
            resultCpuTemp = ">45, <=50";
        } else if (cpuTemp <= 55) {
            resultCpuTemp = ">50, <=55";
        } else if (cpuTemp <= 60) {
            resultCpuTemp = ">55, <=60";
        } else if (cpuTemp <= 65) {
            resultCpuTemp = ">60, <=65";
        } else if (cpuTemp <= 70) {
            resultCpuTemp = ">65, <=70";
        } else if (cpuTemp <= 100) {
            resultCpuTemp = ">70, <=100";
        }
        map.put("temperature", resultCpuTemp);
        Stats.logEventMap(context, "UF_CoolingInfo", map);
    }

    /**
     * 垃圾清理间隔天数
     */
    public static void reportJunkCleanInterval(Context context) {
        long lastJunkCleanTime = CleanPrefs.getLastJunkCleanTime();
        // A stored time of 0 means no earlier run, so no interval is sent. Otherwise the gap is in
        // whole days, by integer division by 86,400,000 ms: a run 3.5 days ago reports "3", and
        // one 20 hours ago reports "0".
        if (lastJunkCleanTime != 0) {
            Stats.logEventValue(context, "UF_IntervalJunkClean", String.valueOf((int) ((System.currentTimeMillis() - lastJunkCleanTime) / (24 * 3600000))));
        }
        int startupsJunkClean = CleanPrefs.getJunkCleanStartups();
        // The startups counter counts calls per calendar day. A later call on the same day
        // increments it. The first call on another day reports the count kept for the last day
        // used, when non-zero, and restarts it at 1. A stored time of 0 formats as a 1970 date
        // that never matches today, so the counter starts at 1.
        if (isSameDay(context, lastJunkCleanTime)) {
            CleanPrefs.setJunkCleanStartups(startupsJunkClean + 1);
        } else {
            if (startupsJunkClean != 0) {
                Stats.logEventValue(context, "UF_StartupsJunkClean", String.valueOf(startupsJunkClean));
            }
            CleanPrefs.setJunkCleanStartups(1);
        }
        // The current time is stored last, because the interval and the same-day test above must
        // both read the previous value.
        CleanPrefs.setLastJunkCleanTime(System.currentTimeMillis());
    }

    /**
     * 内存加速间隔天数
     */
    public static void reportMemoryBoostInterval(Context context) {
        // Same interval and per-day counter steps as reportJunkCleanInterval, kept in the
        // memory-boost preference values and reported under the memory-boost event names.
        long lastMemoryBoostTime = CleanPrefs.getLastMemoryBoostTime();
        if (lastMemoryBoostTime != 0) {
            Stats.logEventValue(context, "UF_IntervalMemoryBoost", String.valueOf((int) ((System.currentTimeMillis() - lastMemoryBoostTime) / (24 * 3600000))));
        }
        int startupsMemoryBoost = CleanPrefs.getMemoryBoostStartups();
        if (isSameDay(context, lastMemoryBoostTime)) {
            CleanPrefs.setMemoryBoostStartups(startupsMemoryBoost + 1);
        } else {
            if (startupsMemoryBoost != 0) {
                Stats.logEventValue(context, "UF_StartupsMemoryBoost", String.valueOf(startupsMemoryBoost));
            }
            CleanPrefs.setMemoryBoostStartups(1);
        }
        CleanPrefs.setLastMemoryBoostTime(System.currentTimeMillis());
    }

    /**
     * 电池管理间隔天数
     */
    public static void reportBatterySaverInterval(Context context) {
        // Same interval and per-day counter steps as reportJunkCleanInterval, using the
        // battery-saver preference values and event names.
        long lastBatterySaverTime = CleanPrefs.getLastBatterySaverTime();
        if (lastBatterySaverTime != 0) {
            Stats.logEventValue(context,"UF_IntervalBatterySaver", String.valueOf((int) ((System.currentTimeMillis() - lastBatterySaverTime) / (24 * 3600000))));
        }
        int startupsBatterySaver = CleanPrefs.getBatterySaverStartups();
        if (isSameDay(context, lastBatterySaverTime)) {
            CleanPrefs.setBatterySaverStartups(startupsBatterySaver + 1);
        } else {
            if (startupsBatterySaver != 0) {
                Stats.logEventValue(context, "UF_StartupsBatterySaver", String.valueOf(startupsBatterySaver));
            }
            CleanPrefs.setBatterySaverStartups(1);
        }
        CleanPrefs.setLastBatterySaverTime(System.currentTimeMillis());
    }

    /**
     * 上一次与这次是否是同一天
     */
    private static boolean isSameDay(Context context, long lastActiveTime) {
        // Both times are formatted as yyyy-MM-dd in the default locale and time zone and compared
        // as strings, so 23:59 and 00:01 of the next day count as different days. A new formatter
        // is built on each call, so no SimpleDateFormat instance is shared between callers.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDateString = dateFormat.format(System.currentTimeMillis());
        String lastActiveDateString = dateFormat.format(lastActiveTime);

        return currentDateString.equals(lastActiveDateString);
    }

    public static void reportCompleteAd(Context context) {
        Logger.log(TAG, "collectShowCompleteAD(): ");
        Stats.logEvent(context,"UF_ShowCompleteAD");
    }

    /**
     * 统计大文件确认对话框
     */
    public static void reportBigFileConfirm(Context context, Boolean isOk, Boolean isSingle) {
        HashMap<String, String> map = new LinkedHashMap<>();
        // isOk and isSingle are boxed Booleans, so a null argument makes toString throw before
        // anything is sent.
        map.put("isOk", isOk.toString());
        map.put("isSingleFile", isSingle.toString());
        Logger.log(TAG, "collectBigFileConfirm(): " + map.toString());
        Stats.logEventMap(context, "UF_BigFileConfirm", map);
    }

    /**
     * 大文件单文件清理
     */
    public static void reportSingleFileClean(Context context, HashMap<String, String> fileInfo) {
        // A null map is ignored; otherwise the caller's own map is logged and handed to Stats as
        // the event's parameters.
        if (fileInfo == null) {
            return;
        }
        Logger.log(TAG, "collectSingleFileClean(): " + fileInfo.toString());
        Stats.logEventMap(context,"UF_SingleFileClean", fileInfo);
    }

    /*
     * 记录显示出来Notification的信息
     * @param type 类型
     * @param size  垃圾大小
     */
    public static void reportNotificationRemindShow(Context context, String type, long size) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("size", BucketFormatter.formatSize(size));
        Logger.log(TAG, "collectNotificationRemindShow(): " + map.toString());
        // The rate comes from the AdPrefs int "notification_remind_show_collect_RATE", 100 when
        // unset. It is passed together with 100 to logSampledEventMap.
        Stats.logSampledEventMap(context, "UF_ShowNotificationRemind", map, AdPrefs.getInt(context, "notification_remind_show_collect_RATE", 100), 100);// 采样率
    }

    /*
     * 记录显示出来Notification的信息
     * @param type 类型
     * @param showType 显示类型
     */
    public static void reportNotificationRemindShowType(Context context, String type, String showType) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("showType", showType);
        Logger.log(TAG, "collectNotificationRemindShow(): " + map.toString());
        // Shares the event name and rate key with reportNotificationRemindShow, but carries
        // showType instead of a formatted size.
        Stats.logSampledEventMap(context, "UF_ShowNotificationRemind", map, AdPrefs.getInt(context, "notification_remind_show_collect_RATE", 100), 100);// 采样率
    }

    /*
     * 记录Notification Quick Menu在系统栏上是否显示的状态
     * @param check 是否打开
     */
    public static void reportNotificationQuickMenuShow(Context context, boolean check) {
        HashMap<String, String> map = new LinkedHashMap<>();
        // Appending to "" turns the boolean into the text "true" or "false".
        map.put("check", check + "");
        Logger.log(TAG, "collectNotificationQuickMenuShow(): " + map.toString());
        Stats.logEventMap(context, "UF_CheckNotificationQuickMenu", map);
    }

    /**
     * 系统栏提醒的通知勾选框的状态
     */
    public static void reportNotificationRemindCheck(Context context, boolean check) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("check", check + "");
        Logger.log(TAG, "collectNotificationRemindCheck(): " + map.toString());
        Stats.logEventMap(context, "UF_CheckNotificationRemind", map);
    }

    /**
     * Quick Menu 类型
     */
    public static void reportQuickMenuStyle(Context context, String style) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("style", style);
        Logger.log(TAG, "collectQuickMenuStyle(): " + map.toString());
        Stats.logEventMap(context, "UF_QuickMenuStyle", map);
    }

    /*
     * 捕捉QuickMenu上各种点击事件
     * @param type 点击类型
     */
    public static void reportQuickMenuClick(Context context, String type) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        Logger.log(TAG, "collectQuickMenuClick(): " + map.toString());
        Stats.logEventMap(context, "UF_QuickMenuClick", map);
    }

    /*
     * 记录系统栏提醒被用户点击的事件
     * @param type 被用户点击的通知类型
     */
    public static void reportNotificationRemindClick(Context context, String type) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        Logger.log(TAG, "collectNotificationRemindClick(): " + map.toString());
        Stats.logEventMap(context, "UF_NotificationRemindClick", map);
    }

    /**
     * 对清理的所有应用包名和名字进行上报
     */

    public static void reportMemoryCleanPackages(Context context, List<CleanItem> items) {
        // One event is sent per item rather than one for the whole list, so an empty list sends
        // nothing. The packageName value is read from getFilePath and appName from getName2.
        for (CleanItem item : items) {
            HashMap<String, String> map = new LinkedHashMap<>();
            map.put("packageName", item.getFilePath());
            map.put("appName", item.getName2());
            Logger.log(TAG, "collectMemoryCleanPackages(): " + map.toString());
            Stats.logEventMap(context, "UF_MemoryCleanPackage", map);
        }
    }

    /**
     * 点击check／uncheck了内存加速中的某个应用
     */
    public static void reportMemoryItemCheck(Context context, String packageName, String appName, boolean check) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("packageName", packageName);
        map.put("appName", appName);
        Logger.log(TAG, "collectMemoryItemCheck(): " + map.toString());
        // The same two parameters go to one of two event names, chosen by the new check state.
        if (check) {
            Stats.logEventMap(context, "UF_MemoryItemCheck", map);
        } else {
            Stats.logEventMap(context, "UF_MemoryItemUncheck", map);
        }
    }

    /**
     * 点击一键加速上报快速清理的所有垃圾size
     */

    public static void reportBoostQuickClean(Context context, long size) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("size", BucketFormatter.formatSize(size));
        Logger.log(TAG, "collectBoostQuickClean(): " + map.toString());
        Stats.logEventMap(context, "UF_BoostQuickClean", map);
    }

    /**
     * 设置主界面上“一键加速”check／uncheck
     */
    public static void reportSettingsBoostCheck(Context context, boolean check) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("check", check + "");
        Logger.log(TAG, "collectSettingsBoostCheck(): " + map.toString());
        Stats.logEventMap(context, "UF_SettingsBoostCheck", map);
    }

    /**
     * 设置‘已安装apk及时通知’载入的勾选状态
     */
    public static void reportCleanInstalledApkShowCheck(Context context, boolean check) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("check", check + "");
        Logger.log(TAG, "collectCleanInstalledApkShowCheck(): " + map.toString());
        Stats.logEventMap(context, "UF_CleanInstalledApkShowCheck", map);
    }

    /**
     * 点击了已安装apk及时通知－点击了什么，及当时是否已经被清理了
     */
    public static void reportCleanInstalledApkClick(Context context, boolean isDelay, boolean isCleaned, String packageName, String appName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("isDelay", isDelay + "");
        map.put("isCleaned", isCleaned + "");
        map.put("packageName", packageName);
        map.put("appName", appName);
        // Both flags are sent as "true" or "false"; packageName and appName are passed through as
        // given.
        Logger.log(TAG, "collectCleanInstalledApkShowCheck(): " + map.toString());
        Stats.logEventMap(context, "UF_CleanInstalledApkClick", map);
    }

    /**
     * 及时清理卸载app残留垃圾，清理了掉还是没有清理
     */
    public static void reportCleanUninstallPackageJunk(Context context, boolean isCleaned, CleanItem cleanItem) {
        // A null item returns without reporting; the package and app names come from the same
        // CleanItem getters as in reportMemoryCleanPackages.
        if (cleanItem == null) {
            return;
        }
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("isCleaned", String.valueOf(isCleaned));
        map.put("packageName", cleanItem.getFilePath());
        map.put("appName", cleanItem.getName2());
        Logger.log(TAG, "collectCleanUninstallPackageJunk(): " + map.toString());
        Stats.logEventMap(context, "UF_CleanUninstallPackageJunk", map);
    }

    /**
     * 自动杀后台载入的勾选状态
     */
    public static void reportAutoKillAppsCheck(Context context, boolean check) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("check", check + "");
        Logger.log(TAG, "collectAutoKillAppsCheck(): " + map.toString());
        Stats.logEventMap(context, "UF_AutoKillAppsCheck", map);
    }


    public static void reportCacheWhitelist(Context context, String packageName, String path, String appName) {
        // The whitelist, uninstall and APK-delete reporters from here on send the given names
        // under a fixed event name and skip Logger.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("packageName", packageName);
        map.put("path", path);
        map.put("appName", appName);
        Stats.logEventMap(context, "UF_CacheWhitelist", map);
    }

    public static void reportMemoryWhitelist(Context context, String packageName, String appName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("packageName", packageName);
        map.put("appName", appName);
        Stats.logEventMap(context, "UF_MemoryWhitelist", map);
    }

    public static void reportAppManageUninstall(Context context, String appName, String packageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("packageName", packageName);
        map.put("appName", appName);
        Stats.logEventMap(context, "UF_APPManageAppUninstall", map);
    }

    public static void reportAppManageApkDelete(Context context, String appName, String packageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("packageName", packageName);
        map.put("appName", appName);
        Stats.logEventMap(context, "UF_APPManageApkDelete", map);
    }

    /*
     * 清理结果是否已清理完
     */
    public static void reportCleanResultIsClear(Context context, boolean isClear) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("isClear", isClear + "");
        Stats.logEventMap(context, "UF_CleanResultIsClear", map);
    }

    /**
     * 上传首页紧急存储卡片是否显示
     */
    public static void reportFeedUrgentStorageShow(Context context, boolean isShow) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("isShow", isShow + "");
        Stats.logEventMap(context, "UF_FeedUrgentStorageShow", map);
    }

    /**
     * 自动杀后台上报大小
     */
    public static void reportAutoKillApps(Context context, long size) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("size", BucketFormatter.formatSize(size));
        Stats.logEventMap(context, "UF_AutoKillApps", map);
    }

    /**
     * 电量清理  极速 一键模式
     */
    public static void reportBatteryCleanMode(Context context, boolean isNormal) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("isNormal", isNormal + "");
        Stats.logEventMap(context, "UF_BatteryCleanMode", map);
    }


    //以下为新增功能打点 ：game，document prompt done，firstScanResult
    public static void reportGameAdd(Context context, String appName, String packageName) {
        // Each game and app-move reporter from here through reportAppMoveToSd sends appName then
        // packageName under its own event name, with no logging.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("appName", appName);
        map.put("packageName", packageName);
        Stats.logEventMap(context, "UF_GameAdd", map);
    }

    public static void reportGameRemove(Context context, String appName, String packageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("appName", appName);
        map.put("packageName", packageName);
        Stats.logEventMap(context, "UF_GameRemove", map);
    }

    public static void reportGameUninstall(Context context, String appName, String packageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("appName", appName);
        map.put("packageName", packageName);
        Stats.logEventMap(context, "UF_GameUninstall", map);
    }

    public static void reportGameBoost(Context context, String appName, String packageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("appName", appName);
        map.put("packageName", packageName);
        Stats.logEventMap(context, "UF_GameBoost", map);
    }

    public static void reportAppMoveToInside(Context context, String appName, String packageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("appName", appName);
        map.put("packageName", packageName);
        Stats.logEventMap(context, "UF_AppMoveToInside", map);
    }

    public static void reportAppMoveToSd(Context context, String appName, String packageName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("appName", appName);
        map.put("packageName", packageName);
        Stats.logEventMap(context, "UF_AppMoveToSD", map);
    }

    public static void reportGameBoostClickSource(Context context, String enterSource) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("enterSource", enterSource);
        Stats.logEventMap(context, "UF_GameBoostClickSource", map);
    }

    public static void reportDocumentPromptDone(Context context, boolean check) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("check", String.valueOf(check));
        Stats.logEventMap(context, "UF_DocumentPromptDone", map);
    }

    public static void reportFirstScanResult(Context context, GroupHelper helper) {
        // Sent only while CleanPrefs.isFirstScan() is true. This map is a plain HashMap, so its
        // key order is not kept. Type ids 1 to 6 are reported as cache, residual, ad, thumbnail,
        // emptyFolder and log in that order.
        if (CleanPrefs.isFirstScan()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("totalSize", BucketFormatter.formatSize(helper.getTotalSize()));
            map.put("cache", BucketFormatter.formatSize(helper.getSizeByType(1)));
            map.put("residual", BucketFormatter.formatSize(helper.getSizeByType(2)));
            map.put("ad", BucketFormatter.formatSize(helper.getSizeByType(3)));
            map.put("log", BucketFormatter.formatSize(helper.getSizeByType(6)));
            map.put("emptyFolder", BucketFormatter.formatSize(helper.getSizeByType(5)));
            map.put("thumbnail", BucketFormatter.formatSize(helper.getSizeByType(4)));
            Stats.logEventMap(context, "UF_FirstScanResult", map);
        }
    }

    public static void reportInterstitialFunctionClicked(Context context, String type) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        Stats.logEventMap(context, "AD_InterstitialFunctionClicked", map);
    }

    public static void reportHomeTabRemindShow(Context context, String type) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        Stats.logEventMap(context, "ENV_HomeTabRemindShow", map);
    }

    public static void reportResultDialogCancel(Context context, boolean isClickMainButton, String type) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("isClickMainButton", Boolean.toString(isClickMainButton));
        // type + "" sends the text "null" for a null type instead of throwing.
        map.put("dialogType", type + "");
        Stats.logEventMap(context, "UF_ResultDialogCancel", map);
    }

    public static void reportFlashAdLoadResult(Context context, boolean isShowed, boolean isAdLoadSuccess, boolean isFinished, long loadAdTime, long totalTime) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("isShowed", Boolean.toString(isShowed));
        map.put("isAdLoadSuccess", Boolean.toString(isAdLoadSuccess));
        // Both times are in milliseconds and are sent as range labels from toTimeBucket: 2500 ms
        // becomes ">2s, <= 3s".
        map.put("loadAdTime", toTimeBucket(loadAdTime));
        map.put("totalTime", toTimeBucket(totalTime));
        map.put("isFinished", Boolean.toString(isFinished));
        Stats.logEventMap(context, "UF_FlashAdLoadResult", map);
    }

    public static void reportAppCleanerSort(Context context, int sortType) {
        HashMap<String, String> map = new LinkedHashMap<>();
        String sortResult = "";
        // Only sort types 3 and 4 have names; any other value is sent as an empty sortResult.
        switch (sortType) {
            case 3:
                sortResult = "date";
                break;
            case 4:
                sortResult = "size";
                break;
            default:
                break;
        }
        map.put("sortResult", sortResult);
        Stats.logEventMap(context, "UF_AppCleanerSort", map);
    }

    public static void reportAppCleanerDeleteSize(Context context, long videoDeletedSize, long photoDeletedSize, long musicDeletedSize, long documentDeletedSize) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("deleteVideoSize", BucketFormatter.formatSize(videoDeletedSize));
        map.put("deletePhotoSize", BucketFormatter.formatSize(photoDeletedSize));
        map.put("deleteAudioSize", BucketFormatter.formatSize(musicDeletedSize));
        map.put("deleteDocSize", BucketFormatter.formatSize(documentDeletedSize));
        Stats.logEventMap(context, "UF_AppCleanerDeleteSize", map);
    }

    public static void reportAppCleanerAppName(Context context, String appName, long folderSize) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("appName", appName);
        map.put("total", BucketFormatter.formatSize(folderSize));
        Stats.logEventMap(context, "UF_AppCleanerAppName", map);
    }

    public static void reportAppCleanerFloatingButtonClick(Context context, int type, String appName) {
        // An empty or null app name, or a null context, ends the call before any map is built.
        if (TextUtils.isEmpty(appName) || context == null) {
            return;
        }
        final HashMap<String, String> map = new LinkedHashMap<>();
        // The app name becomes the key and the media type the value, so each app appears as its
        // own parameter. An unknown type leaves the map empty, and the event is still sent.
        switch (type) {
            case 0:
                map.put(appName, "video");
                break;
            case 1:
                map.put(appName, "photo");
                break;
            case 2:
                map.put(appName, "audio");
                break;
            case 3:
                map.put(appName, "doc");
                break;
            default:
                break;
        }
        Stats.logEventMap(context, "UF_AppCleanerFloatingButtonClick", map);
    }

    public static void reportAdImpressions(Context context, String adId) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("ad_id", adId);
        Stats.logEventMap(context, "AD_Impressions", map);
    }

    public static void reportAppCleanerInto(Context context, String mode, String appName) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("intoTheWay", mode);
        map.put("showAppName", appName);
        Stats.logEventMap(context, "UF_AppCleanerInto", map);
    }

    public static void reportAppCleanerCleanCache(Context context, String appName, long cleanSize) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("cleanAppName", appName);
        map.put("cleanSize", BucketFormatter.formatSize(cleanSize));
        Stats.logEventMap(context, "UF_AppCleanerCleanCache", map);
    }

    public static void reportAppCleanerCleanReviewButton(Context context, String appName, long size) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("cleanAppName", appName);
        map.put("rubbishSize", BucketFormatter.formatSize(size));
        Stats.logEventMap(context, "UF_AppCleanerCleanReviewButtonClecked", map);
    }

    /**
     * 锁屏显示时长统计
     */
    public static void reportLockScreenShowDuration(Context context, long duration) {
        final HashMap<String, String> map = new LinkedHashMap<>();
        // Milliseconds are cut to whole seconds by long division before formatDuration: 59,999 ms
        // gives 59.
        map.put("continueDuration", BucketFormatter.formatDuration(duration / 1000));
        Stats.logEventMap(context, "UF_LockScreenShowDuration", map);
    }

    public static void reportSlowFrame(Context context, String classname){
        final HashMap<String, String> map = new LinkedHashMap<>();
        // The class name is sent as given under "class_name"; reportFrozenFrame uses the same key
        // with its own event name.
        map.put("class_name", classname);
        Stats.logEventMap(context, "Performance_Slow_Frame",map);
    }

    public static void reportFrozenFrame(Context context, String classname){
        final HashMap<String, String> map = new LinkedHashMap<>();
        map.put("class_name", classname);
        Stats.logEventMap(context, "Performance_Frozen_Frame", map);
    }

    public static void reportGdprAgreeState(final Context context, final boolean agreeState){
        final HashMap<String, String> map = new LinkedHashMap<>();
        map.put("gdpr_agree_state", Boolean.toString(agreeState));
        Stats.logEventMap(context, "UF_GdprAgreeState", map);
    }

    public static String toTimeBucket(long time) {
        // time is in milliseconds; zero or negative stays "invalid". Bands are one second wide up
        // to 6 s and include their top value: 1000 gives "<= 1s", 1001 gives ">1s, <= 2s", and
        // 7000 gives ">6s".
        String timeBucket = "invalid";
        if (time <= 0) {
            // do nothing
        } else if (time <= 1000) {
            timeBucket = "<= 1s";
        } else if (time <= 2000) {
            timeBucket = ">1s, <= 2s";
        } else if (time <= 3000) {
            timeBucket = ">2s, <= 3s";
        } else if (time <= 4000) {
            timeBucket = ">3s, <= 4s";
        } else if (time <= 5000) {
            timeBucket = ">4s, <= 5s";
        } else if (time <= 6000) {
            timeBucket = ">5s, <= 6s";
        } else {
            timeBucket = ">6s";
        }
        return timeBucket;
    }
}
