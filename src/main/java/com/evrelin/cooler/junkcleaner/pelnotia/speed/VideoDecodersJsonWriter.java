/*
 * Converts a map of decoder properties to JSON and writes it under video_decoders in the request
 * JSON; the put happens even when the map is empty.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDecodersJsonWriter implements SignalWriter {

    private final Map<String, Object> decoderProperties;


    public VideoDecodersJsonWriter(Map<String, Object> map) {
        this.decoderProperties = map;
    }

    @Override
    public final void writeTo(Object target) {
        try {
            ((JSONObject) target).put("video_decoders", AdRuntime.jsonConverter().toJson(this.decoderProperties));
        } catch (JSONException e) {
            String message = e.getMessage();
            // The capacity is only a starting size that StringBuilder grows past as needed, and
            // String.valueOf makes a null message append as the text null.
            StringBuilder sb = new StringBuilder(37 + String.valueOf(message).length());
            sb.append("Could not encode video decoder properties: ");
            sb.append(message);
            AdLog.logMessage(sb.toString());
        }
    }
}
