/*
 * Builds one "AD_Clicked" analytics event from a loaded ad and hands it to Stats.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports a click on a loaded ad with its network and placement and the caller's extra values.
 */
public final class AdReporter {

    private AdReporter() {
    }

    public static void reportClick(Context context, AdHolder adHolder, String label, Map<String, Object> extra) {
        if (context == null || adHolder == null) {
            return;
        }
        // The fixed keys go in first. An extra with the same key replaces that value but keeps its
        // original position.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("network", adHolder.getNetwork());
        params.put("placement", adHolder.getId());
        params.put("label", label);
        if (extra != null) {
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                // Values become text through String.valueOf, so a null value becomes "null".
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Stats.reportEventMap(context, "AD_Clicked", params);
    }
}
