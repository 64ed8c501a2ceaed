/*
 * Listener for GPS updates of the inner locator. It runs the base class handling first, logs, then
 * passes the location to notifyResult as a fresh result, which also removes both listeners.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

class InnerGpsListener extends  InnerListenerBase
{
    final InnerLocator locator;

    InnerGpsListener(InnerLocator innerLocator)
    {
        super(innerLocator);

        this.locator = innerLocator;
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        Logger.d("SZ.Location.Inner", "Inner*****onLocationChanged gps: " + location);
        locator.notifyResult(false, location);
    }
}
