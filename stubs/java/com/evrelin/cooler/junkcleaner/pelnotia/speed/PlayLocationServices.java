// Stand-in for Play services' LocationServices (outside code); with no Play services there is no
// last location and no update.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

/**
 * The fused location API and its provider.
 */
public final class PlayLocationServices {
    public static final PlayApi LOCATION_API = new PlayApi("LocationServices.API");
    public static final FusedLocationProvider LOCATION_PROVIDER = new FusedLocationProvider();

    private PlayLocationServices() {
    }

    /** The fused location provider. */
    public static final class FusedLocationProvider {
        public Location getLastLocation(PlayApiClient client) {
            return null;
        }

        public void requestLocationUpdates(PlayApiClient client, PlayLocationListener listener) {
        }

        public void removeLocationUpdates(PlayApiClient client, PlayLocationListener listener) {
        }
    }
}
