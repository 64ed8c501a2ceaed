/*
 * Singleton that sends "AD_LoadDuration" events with the placement, the type and both times as
 * decimal text.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

/**
 * Reports how long ad loads take, per placement and network.
 */
public class AdStatsReporter {

    private static final AdStatsReporter INSTANCE = new AdStatsReporter();

    public static AdStatsReporter getInstance() {
        return INSTANCE;
    }

    public void reportDuration(Context context, String placementId, String type, long duration, long adTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("placement", placementId);
        params.put("type", type);
        params.put("duration", String.valueOf(duration));
        params.put("ad_time", String.valueOf(adTime));
        // Goes through AdLogger2.logEvent, so a null context drops the report.
        AdLogger2.logEvent(context, "AD_LoadDuration", params);
    }
}
