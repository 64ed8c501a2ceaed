// Stand-in for Play services' com.google.android.gms.location.LocationListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

/**
 * Hears fused location updates.
 */
public interface PlayLocationListener {
    void onLocationChanged(Location location);
}
