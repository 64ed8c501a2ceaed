/*
 * Turns ad events into analytics or log calls. Shows and other events go to Stats as string maps,
 * while listener errors go only to the log. Each call stands alone and keeps no state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Reports ad events to the analytics: an ad shown, an error in an ad listener, any other event.
 */
public final class AdLogger2 {

    private AdLogger2() {
    }

    public static void logAd(Context context, AdHolder ad) {
        if (context == null || ad == null) {
            return;
        }
        // The LinkedHashMap keeps "network" before "placement" in the reported map.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("network", ad.getNetwork());
        params.put("placement", ad.getId());
        Stats.reportEventMap(context, "AD_Showed", params);
    }

    public static void logError(Context context, String placementId, String where, Throwable error) {
        // The context is not used here. The error goes to the log under the tag "AD.Logger" as
        // "placementId where", with its stack.
        Logger.e("AD.Logger", placementId + " " + where, error);
    }

    public static void logEvent(Context context, String event, HashMap<String, String> params) {
        // A null context drops the event without any report or error.
        if (context != null) {
            Stats.reportEventMap(context, event, params);
        }
    }
}
