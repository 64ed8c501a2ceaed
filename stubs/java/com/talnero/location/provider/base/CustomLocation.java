// Stand-in for com.talnero.location.provider.base.CustomLocation of the location SDK (outside
// code).
package com.talnero.location.provider.base;

import android.location.Location;

/**
 * A Location made from a stored latitude and longitude.
 */
public class CustomLocation extends Location {
    public CustomLocation(String provider, double latitude, double longitude) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
    }
}
