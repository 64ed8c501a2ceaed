/*
 * Reads ad settings from two cloud-held JSON strings: adshonor_config for impression and loading
 * rules, and adshonor_cpi_config for protection, download, install and pattern settings. Each
 * getter fetches and parses its string again on every call, so nothing is cached and a config
 * change applies on the next call. A fixed default comes back when the string is empty, is not
 * valid JSON or lacks the field, because JSON errors are caught inside each getter. getAdMode
 * instead reads DeviceInfo.getAdConfig() and matches time ranges per placement.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {
    /**
     * Because this default is null, getImpressionMinPx can return null, and callers must check it
     * before unboxing.
     */
    private static final Integer defaultPx = null;
    private static boolean salesVersionFlag = false;

    /**
     * Builds a new list of the 14 config key names on each call, so a caller can change its copy
     * without affecting others.
     */
    public static List<String> getConfigKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("adshonor_config");
        keys.add("adshonor_cpi_config");
        keys.add("offline_limit");
        keys.add("offline_interval");
        keys.add("impression_pids");
        keys.add("impression_min_percentage");
        keys.add("impression_min_px");
        keys.add("impression_min_time");
        keys.add("install_tracker_time");
        keys.add("contract_interval_time");
        keys.add("protect");
        keys.add("upload_apps");
        keys.add("mpattern");
        keys.add("cpattern");
        return keys;
    }

    public static String getBaseUrl() {
        return isSalesVersion() ? UrlUtil.isHttp(AppContext.getContext()) ? "http://www.google.com" : "https://www.google.com" : UrlUtil.isHttp(AppContext.getContext()) ? "http://www.google.com" : "https://www.google.com";
    }

    /**
     * Either the static flag or the stored ad_sales_version preference being true is enough; the
     * preference is read through a new PreferenceStore on each call.
     */
    public static boolean isSalesVersion() {
        return salesVersionFlag || new PreferenceStore(AppContext.getContext()).getBoolean("ad_sales_version", false);
    }

    /**
     * Only an explicit false turns this off. A missing jstag_loadwithbaseurl field, an empty
     * config or invalid JSON all give true.
     */
    public static boolean isLoadWithBaseUrl() {
        try {
            String adConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_config");
            if (!TextUtils.isEmpty(adConfig)) {
                return new JSONObject(adConfig).optBoolean("jstag_loadwithbaseurl", true);
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Matches unitId against the comma-separated impression_pids inside adshonor_config. Entries
     * are compared exactly with no trimming, so "a, b" holds "a" and " b".
     */
    public static boolean isImpressionPid(String unitId) {
        try {
            String config = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_config");
            String pidStr = "";
            if (!TextUtils.isEmpty(config)) {
                pidStr = new JSONObject(config).optString("impression_pids", "");
            }
            for (String pid : pidStr.split(",")) {
                if (TextUtils.equals(unitId, pid)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Example: {"impression_min_percentage":50} gives 50. A missing field, an empty config or a
     * non-numeric value that makes getInt throw gives 1.
     */
    public static int getImpressionMinPercentage() {
        String config = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_config");
        if (TextUtils.isEmpty(config)) {
            return 1;
        }
        try {
            JSONObject adConfig = new JSONObject(config);
            return adConfig.has("impression_min_percentage") ? adConfig.getInt("impression_min_percentage") : 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Same pattern as getImpressionMinPercentage, with a default of 100.
     */
    public static int getImpressionMinTime() {
        String config = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_config");
        if (TextUtils.isEmpty(config)) {
            return 100;
        }
        try {
            JSONObject adConfig = new JSONObject(config);
            return adConfig.has("impression_min_time") ? adConfig.getInt("impression_min_time") : 100;
        } catch (Exception e) {
            return 100;
        }
    }

    /**
     * Returns a value only when impression_min_px is present and readable as an int; otherwise it
     * returns null.
     */
    public static Integer getImpressionMinPx() {
        String config = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_config");
        if (TextUtils.isEmpty(config)) {
            return defaultPx;
        }
        try {
            JSONObject adConfig = new JSONObject(config);
            return adConfig.has("impression_min_px") ? Integer.valueOf(adConfig.getInt("impression_min_px")) : defaultPx;
        } catch (Exception e) {
            return defaultPx;
        }
    }

    /**
     * The value is read with getInt and widened to Long, with a default of 1000.
     */
    public static Long getContractIntervalTime() {
        String config = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_config");
        if (TextUtils.isEmpty(config)) {
            return 1000L;
        }
        try {
            JSONObject adConfig = new JSONObject(config);
            return adConfig.has("contract_interval_time") ? Long.valueOf((long) adConfig.getInt("contract_interval_time")) : 1000L;
        } catch (Exception e) {
            return 1000L;
        }
    }

    /**
     * Returns CPT or CONTRACT when pid has a range that contains the current time in the cpt_ads
     * or contract_ads list; otherwise it returns NORMAL.
     */
    public static AdRequestMode getAdMode(String pid) {
        String adConfig = DeviceInfo.getAdConfig();
        if (TextUtils.isEmpty(adConfig)) {
            return AdRequestMode.NORMAL;
        }
        try {
            JSONObject config = new JSONObject(adConfig);
            long start;
            long end;
            JSONObject object;
            // cpt_ads is scanned first, so a placement whose ranges in both lists cover now gets
            // CPT.
            if (config.has("cpt_ads")) {
                JSONArray ads = new JSONArray(config.getString("cpt_ads"));
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject object2 = ads.getJSONObject(i);
                    // pos_id is read as a long and turned back into a string, so a pid with
                    // leading zeros such as "07" never matches pos_id 7.
                    if (pid.equals(String.valueOf(object2.getLong("pos_id")))) {
                        JSONArray array = object2.getJSONArray("ranges");
                        for (int j = 0; j < array.length(); j++) {
                            object = array.getJSONObject(j);
                            start = object.getLong("start");
                            end = object.getLong("end");

                            // The current time is in seconds and both bounds are exclusive. With
                            // start 100 and end 200, now 150 matches, but 100 and 200 do not.
                            long currentTime = System.currentTimeMillis() / 1000;
                            if (currentTime > start && currentTime < end) {
                                return AdRequestMode.CPT;
                            }
                        }
                    }
                }
            }
            if (config.has("contract_ads")) {
                JSONArray ads = new JSONArray(config.getString("contract_ads"));
                for (int i2 = 0; i2 < ads.length(); i2++) {
                    JSONObject object2 = ads.getJSONObject(i2);
                    if (pid.equals(String.valueOf(object2.getLong("pos_id")))) {
                        JSONArray array = object2.getJSONArray("ranges");
                        for (int j = 0; j < array.length(); j++) {
                            object = array.getJSONObject(j);
                            start = object.getLong("start");
                            end = object.getLong("end");

                            long currentTime = System.currentTimeMillis() / 1000;
                            if (currentTime > start && currentTime < end) {
                                return AdRequestMode.CONTRACT;
                            }
                        }
                    }
                }
            }
            return AdRequestMode.NORMAL;
        } catch (Exception e) {
            return AdRequestMode.NORMAL;
        }
    }

    /**
     * Uses url itself as a key in the protect object of adshonor_cpi_config. The result is true
     * only when that key holds true; a missing key, missing protect or parse error gives false.
     */
    public static boolean isProtected(String url) {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return false;
        }
        try {
            JSONObject config = new JSONObject(cpiConfig);
            return config.has("protect") ? config.getJSONObject("protect").optBoolean(url, false) : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns protect.host. It falls back to getBaseUrl when the config, the protect object or its
     * host is missing, or when parsing fails.
     */
    public static String getProtectHost() {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return getBaseUrl();
        }
        try {
            JSONObject config = new JSONObject(cpiConfig);
            return config.has("protect") ? config.getJSONObject("protect").optString("host", getBaseUrl()) : getBaseUrl();
        } catch (Exception e) {
            return getBaseUrl();
        }
    }

    /**
     * mode defaults to 2 when the config is empty, lacks the field or cannot be parsed.
     */
    public static int getCpiMode() {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return 2;
        }
        try {
            return new JSONObject(cpiConfig).optInt("mode", 2);
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Returns an empty list when there is no config. Because the catch sits outside the loop, a
     * failure partway still returns the prefixes read before it.
     */
    public static List<String> getDownloadPrefixes() {
        List<String> prefixes = new ArrayList<String>();
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return prefixes;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            if (adConfig.has("download_prefix")) {
                JSONArray prefixArr = adConfig.getJSONArray("download_prefix");
                for (int i = 0; i < prefixArr.length(); i++) {
                    prefixes.add(prefixArr.getString(i));
                }
            }
        } catch (Exception e) {
        }
        return prefixes;
    }

    /**
     * install_interval is read as a long. A missing field, an empty config or invalid JSON gives
     * 604800000.
     */
    public static long getInstallInterval() {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return 604800000;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            return adConfig.has("install_interval") ? adConfig.getLong("install_interval") : 604800000;
        } catch (Exception e) {
            return 604800000;
        }
    }

    /**
     * Same fallback pattern as getInstallInterval, with a default of 43200000; getDownloadInterval
     * uses the same default for download_interval.
     */
    public static long getSupplementInterval() {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return 43200000;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            return adConfig.has("supplement_interval") ? adConfig.getLong("supplement_interval") : 43200000;
        } catch (Exception e) {
            return 43200000;
        }
    }

    public static long getDownloadInterval() {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return 43200000;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            return adConfig.has("download_interval") ? adConfig.getLong("download_interval") : 43200000;
        } catch (Exception e) {
            return 43200000;
        }
    }

    /**
     * valid_duration falls back to 604800000, the same default as install_interval.
     */
    public static long getValidDuration() {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return 604800000;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            return adConfig.has("valid_duration") ? adConfig.getLong("valid_duration") : 604800000;
        } catch (Exception e) {
            return 604800000;
        }
    }

    /**
     * Hands back the caller's defVal whenever there is no config, no mpattern field or a parse
     * error; getCPattern does the same for cpattern.
     */
    public static String getMPattern(String defVal) {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return defVal;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            return adConfig.has("mpattern") ? adConfig.getString("mpattern") : defVal;
        } catch (Exception e) {
            return defVal;
        }
    }

    public static String getCPattern(String defVal) {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return defVal;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            return adConfig.has("cpattern") ? adConfig.getString("cpattern") : defVal;
        } catch (Exception e) {
            return defVal;
        }
    }

    /**
     * True only when upload_apps is present and reads as a boolean true. A non-boolean value makes
     * getBoolean throw, which gives false.
     */
    public static boolean isUploadApps() {
        String cpiConfig = CloudConfigHelper.getString(AppContext.getContext(), "adshonor_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return false;
        }
        try {
            JSONObject adConfig = new JSONObject(cpiConfig);
            return adConfig.has("upload_apps") ? adConfig.getBoolean("upload_apps") : false;
        } catch (Exception e) {
            return false;
        }
    }
}
