/*
 * Receives a resolved location, which may be null, together with the source that produced it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location, LocationSourceType sourceType);
}
