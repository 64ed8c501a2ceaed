/*
 * Stateless singleton writer that stamps a fixed container_version number into the sdk_env object
 * of a request JSON.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONException;
import org.json.JSONObject;

final class ContainerVersionJsonWriter implements SignalWriter {
    /**
     * Instance
     */
    static final SignalWriter instance = new ContainerVersionJsonWriter();


    private ContainerVersionJsonWriter() {
    }

    @Override
    public final void writeTo(Object target) {
        // getJSONObject throws when sdk_env is absent, and that exception is swallowed, so the
        // stamp is skipped silently.
        try {
            ((JSONObject) target).getJSONObject("sdk_env").put("container_version", 12451009);
        } catch (JSONException unused) {
        }
    }
}
