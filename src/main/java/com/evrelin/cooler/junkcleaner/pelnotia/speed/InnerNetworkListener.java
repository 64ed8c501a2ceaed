package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

/**
 * Listener for network-provider updates of the inner locator. It runs the base class handling,
 * logs, then passes the location to notifyResult as fresh, which removes both listeners.
 */
class InnerNetworkListener extends InnerListenerBase
{
    final InnerLocator locator;

    InnerNetworkListener(InnerLocator innerLocator)
    {
        super(innerLocator);

        this.locator = innerLocator;
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);

        Logger.d("SZ.Location.Inner", "Inner*****onLocationChanged network: " + location);
        locator.notifyResult(false, location);
    }
}
