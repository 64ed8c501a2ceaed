/*
 * Writes a Location into the request JSON under uule as scaled numbers for radius, latitude,
 * longitude and time; a null location leaves the JSON untouched.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationJsonWriter implements SignalWriter {
    /**
     * Location
     */
    private final Location location;


    public LocationJsonWriter(Location location) {
        this.location = location;
    }

    @Override
    public final void writeTo(Object target) {
        JSONObject json = (JSONObject) target;
        try {
            if (this.location != null) {
                JSONObject locationJson = new JSONObject();
                // Accuracy in meters becomes millimeters, for example 12.5 becomes 12500.0.
                Float radius = Float.valueOf(this.location.getAccuracy() * 1000.0f);
                // getTime is milliseconds since the epoch, so the stored time is in microseconds.
                Long time = Long.valueOf(this.location.getTime() * 1000);
                // Degrees are scaled by ten million and truncated toward zero, for example 12.5
                // gives 125000000 and -0.25 gives -2500000.
                Long latitude = Long.valueOf((long) (this.location.getLatitude() * 1.0E7d));
                Long longitude = Long.valueOf((long) (this.location.getLongitude() * 1.0E7d));
                locationJson.put("radius", radius);
                locationJson.put("lat", latitude);
                locationJson.put("long", longitude);
                locationJson.put("time", time);
                json.put("uule", locationJson);
            }
        } catch (JSONException e) {
            // A JSONException is logged and not rethrown, so the request continues without this
            // signal.
            AdLog.logFailure("Failed adding location to the request JSON.", e);
        }
    }
}
