/*
 * Persists locations per source as "latitude,longitude" strings in PreferenceStore and rebuilds
 * them as CustomLocation objects with a fixed provider name per source. It also stores the
 * selected place and the times of the last location saves. Each call builds its own
 * PreferenceStore from the application context.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;
import android.util.Pair;

import com.talnero.location.bean.Place;
import com.talnero.location.provider.base.CustomLocation;

public class LocationCache {
    /**
     * Returns null when the key is missing, the value does not split into exactly two parts, or a
     * part fails to parse. The exception is swallowed. Example: "12.5,-3.25" gives (12.5, -3.25),
     * while "12.5" or "a,b" gives null.
     */
    private static Pair<Double, Double> loadLocation(String key) {
        String stored = new PreferenceStore(AppContext.getContext()).getString(key, null);
        if (stored == null) {
            return null;
        }

        try {
            String[] split = stored.split(",");
            if (split.length == 2) {
                return Pair.create(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static Place getSelectedPlace() {
        // Reads "key_location_place", the key saveSelectedPlace writes.
        String string = new PreferenceStore(AppContext.getContext()).getString("key_location_place", null);
        Place place = null;
        if (string != null) {
            place = PlaceBuilder.parsePlace(string);
        }
        return place;
    }

    public static Location getInnerLocation() {
        Pair<Double, Double> location = loadLocation("key_location_inner");
        if (location != null) {
            // Only latitude and longitude are persisted, so these two values are all the rebuilt
            // location is constructed from.
            return new CustomLocation("inner_location", location.first.doubleValue(), location.second.doubleValue());
        } else {
            return null;
        }
    }

    public static Location getGmsLocation() {
        Pair<Double, Double> location = loadLocation("key_location_gms");
        if (location != null) {
            return new CustomLocation("gms_location", location.first.doubleValue(), location.second.doubleValue());
        } else {
            return null;
        }
    }

    /**
     * The stored string is read back by getSelectedPlace through PlaceBuilder.parsePlace.
     */
    public static void saveSelectedPlace(Place place) {
        new PreferenceStore(AppContext.getContext()).putString("key_location_place", place.e());
    }

    /**
     * Both the inner and GMS saves write the same key_last_location_time, so it holds the time of
     * the latest save from either source.
     */
    public static void saveInnerLocation(Location location) {
        PreferenceStore preferenceStore = new PreferenceStore(AppContext.getContext());
        preferenceStore.putString("key_location_inner", location.getLatitude() + "," + location.getLongitude());
        preferenceStore.putLong("key_last_location_time", System.currentTimeMillis());
    }

    public static void saveGmsLocation(Location location) {
        PreferenceStore preferenceStore = new PreferenceStore(AppContext.getContext());
        preferenceStore.putString("key_location_gms", location.getLatitude() + "," + location.getLongitude());
        preferenceStore.putLong("key_last_location_time", System.currentTimeMillis());
    }

    /**
     * Kept under its own key, separate from the time shared by the inner and GMS saves, and stored
     * exactly as passed in.
     */
    public static void saveHttpLocationTime(long time) {
        PreferenceStore preferenceStore = new PreferenceStore(AppContext.getContext());
        preferenceStore.putLong("key_http_last_location_time", time);
    }


}
