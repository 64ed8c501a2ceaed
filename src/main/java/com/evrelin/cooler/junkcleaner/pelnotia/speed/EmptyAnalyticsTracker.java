/*
 * Implements the StatsListener callbacks without reporting anything. The start, stop, sync, error
 * and single-event hooks all have empty bodies, and no event leaves through this listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EmptyAnalyticsTracker extends StatsListener {

    /**
     * Both flags go straight to the StatsListener constructor, and this class keeps no fields of
     * its own.
     */
    public EmptyAnalyticsTracker(boolean enabled, boolean debug) {
        super(enabled, debug);
    }

    @Override
    public void onEventMap(Context context, String name, HashMap<String, String> map) {
        // 只过滤掉空值，不做上报
        Map<String, String> filteredMap = new LinkedHashMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value != null) {
                filteredMap.put(key, value);
            }
        }
    }

    /**
     * Because this body and the remaining overrides are empty, throwables passed to onError are
     * dropped without being logged.
     */
    @Override
    public void onEvent(Context context, String name, String value) {
    }

    @Override
    public void onNamedEvent(Context context, String name) {
    }

    @Override
    public void onSync() {
    }

    @Override
    public void onStart(Context context) {
    }

    @Override
    public void onStop(Context context) {
    }

    @Override
    public void onError(Context context, Throwable throwable) {
    }
}
