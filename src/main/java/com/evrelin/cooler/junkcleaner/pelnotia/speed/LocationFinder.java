/*
 * Finds a location by fallback across two locators and their saved locations.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

public abstract class LocationFinder {
    private GmsLocator gpsLocator = new GmsLocator();
    private InnerLocator networkLocator = new InnerLocator();

    /**
     * Order: Play services last fix, then its saved location, then the network locator's best fix,
     * then its saved location.
     */
    public Location getLocation() {
        Location location = null;
        if (this.gpsLocator.isAvailable()) {
            location = this.gpsLocator.getLastLocation();
            if (location == null) {
                location = GmsLocator.getSavedLocation();
            }
        }
        if (location == null && this.networkLocator.isAvailable()) {
            location = this.networkLocator.getBestLastLocation();
            if (location == null) {
                location = InnerLocator.getSavedLocation();
            }
        }
        // When the Play locator is available, its result, possibly null, is final. Only when that
        // locator is unavailable and nothing was found is its saved location tried once more.
        if (location != null || this.gpsLocator.isAvailable()) {
            return location;
        }
        return GmsLocator.getSavedLocation();
    }
}
