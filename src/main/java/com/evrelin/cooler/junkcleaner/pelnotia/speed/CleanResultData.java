/*
 * Carries clean-result figures between screens as a Bundle. toBundle writes them under fixed keys,
 * and fromBundle reads the same keys back into a CleanResultData.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

public class CleanResultData {
    public String feedPageType;
    public long scannedSize = 0;
    public long cleanedSize = 0;
    public String savePercent;
    public String saveTime;
    public String appName;

    private CleanResultData(String feedPageType, long scannedSize, long cleanedSize, String savePercent, String saveTime, String appName) {
        this.feedPageType = feedPageType;
        this.scannedSize = scannedSize;
        this.cleanedSize = cleanedSize;
        this.savePercent = savePercent;
        this.saveTime = saveTime;
        this.appName = appName;
    }

    /**
     * Missing sizes read as 0 and missing strings as null.
     */
    public static CleanResultData fromBundle(Bundle bundle) {
        String feedPageType = bundle.getString("feed_page_type");
        long cleanedSize = bundle.getLong("key_cleaned_size", 0);
        long scaned = bundle.getLong("key_scaned_size", 0);
        String savePercent = bundle.getString("key_save_percent");
        String saveTime = bundle.getString("key_save_time");
        String appName = bundle.getString("key_app_name");
        return new CleanResultData(feedPageType, scaned, cleanedSize, savePercent, saveTime, appName);
    }

    /**
     * The argument order here puts cleanedSize before scannedSize, while the constructor takes
     * scanned first. Matching keys on both sides keep the round trip consistent.
     */
    public static Bundle toBundle(String feedPageType, long cleanedSize, long scannedSize, String savePercent, String saveTime, String appName) {
        Bundle bundle = new Bundle();
        bundle.putString("feed_page_type", feedPageType);
        bundle.putLong("key_cleaned_size", cleanedSize);
        bundle.putLong("key_scaned_size", scannedSize);
        bundle.putString("key_save_percent", savePercent);
        bundle.putString("key_save_time", saveTime);
        bundle.putString("key_save_time", saveTime);
        bundle.putString("key_app_name", appName);
        return bundle;
    }

}
