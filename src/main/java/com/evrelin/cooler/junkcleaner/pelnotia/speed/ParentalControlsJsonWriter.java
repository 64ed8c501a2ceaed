/*
 * Converts a parental-controls Bundle to JSON and writes it at device.play_store.parental_controls
 * in the request JSON; a null bundle is skipped.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParentalControlsJsonWriter implements SignalWriter {

    private Bundle parentalControlsBundle;


    public ParentalControlsJsonWriter(Bundle bundle) {
        this.parentalControlsBundle = bundle;
    }

    @Override
    public final void writeTo(Object target) {
        JSONObject json = (JSONObject) target;
        if (this.parentalControlsBundle != null) {
            try {
                // childObject is applied twice to reach device and then play_store before the put;
                // a JSONException is logged and not rethrown.
                JsonUtils.childObject(JsonUtils.childObject(json, "device"), "play_store").put("parental_controls", AdRuntime.jsonConverter().toJson(this.parentalControlsBundle));
            } catch (JSONException unused) {
                AdLog.logMessage("Failed putting parental controls bundle.");
            }
        }
    }
}
