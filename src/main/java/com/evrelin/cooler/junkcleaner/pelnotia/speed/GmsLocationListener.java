/*
 * Forwards each GMS location update to the locator as a fresh, non-expired result. notifyResult
 * then tags it Instant, saves it, reports it and stops the locator.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

class GmsLocationListener implements LocationListener2
{
    final GmsLocator locator;
    GmsLocationListener(GmsLocator gmsLocator)
    {
        this.locator = gmsLocator;
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.d("SZ.Location.GMS", "GMS*****onLocationChanged: " + location);
        locator.notifyResult(false, location);
    }
}
