// Stand-in for the mobile-ads SDK's JSON helper (zzazm) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the request signals.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The child object under the key, made and put there first if missing. */
    public static JSONObject childObject(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}
