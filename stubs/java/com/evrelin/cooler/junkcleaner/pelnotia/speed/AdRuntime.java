// Stand-in for the mobile-ads SDK's runtime (zzp) with its JSON converter and utilities (outside
// code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Gives the ad SDK's JSON converter and device utilities.
 */
public final class AdRuntime {
    private static final JsonConverter CONVERTER = new JsonConverter();
    private static final DeviceUtils UTILS = new DeviceUtils();

    private AdRuntime() {
    }

    public static JsonConverter jsonConverter() {
        return CONVERTER;
    }

    public static DeviceUtils utils() {
        return UTILS;
    }

    /** Turns a Bundle or a Map into a JSONObject. */
    public static final class JsonConverter {
        public JSONObject toJson(Object value) throws JSONException {
            JSONObject json = new JSONObject();
            if (value instanceof Bundle) {
                Bundle bundle = (Bundle) value;
                for (String key : bundle.keySet()) {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                }
            } else if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    json.put(String.valueOf(entry.getKey()), JSONObject.wrap(entry.getValue()));
                }
            }
            return json;
        }
    }
}
