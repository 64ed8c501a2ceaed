// Stand-in for the location SDK's base platform location listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * A platform LocationListener of an InnerLocator; subclasses act on each location.
 */
public class InnerListenerBase implements LocationListener {
    final InnerLocator owner;

    InnerListenerBase(InnerLocator owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
