/*
 * Process-wide holder for location state. It exposes the current coordinates as strings and keeps
 * the place listeners and locating flag that LocationRequestTask uses.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    private static LocationHelper instance = null;
    /**
     * Each of these is called by LocationRequestTask with every valid place it fetches.
     */
    List<PlaceListener> listeners = new ArrayList();
    /**
     * Volatile; LocationRequestTask clears it at the end of its callback, whatever the outcome.
     */
    volatile boolean locating = false;
    private DefaultLocationFinder finder = null;

    public Pair<String, String> getLatLng() {
        Location location = getFinder().getLocation();
        // Null when no source in the finder has a location.
        if (location == null) {
            return null;
        }
        // Coordinates are turned into strings with String.valueOf, so latitude 51.5 becomes
        // "51.5".
        return Pair.create(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    private DefaultLocationFinder getFinder() {
        // The finder is created lazily on first use, without synchronization.
        if (this.finder == null) {
            this.finder = new DefaultLocationFinder(this);
        }
        return this.finder;
    }


    private LocationHelper() {
    }


    public static LocationHelper getInstance() {
        // Lazy singleton; getInstance is not synchronized.
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }
}
