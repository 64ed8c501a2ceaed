/*
 * Location source built on the Play services connection manager. It connects as soon as it is
 * constructed, stores the last known location when the connection succeeds, and forwards
 * registration of location-update listeners to the Play location provider. Every Throwable from
 * provider calls is swallowed, so callers see a null location or no updates rather than an
 * exception.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GmsLocationClient extends GmsConnectionManager<PlayApiClient> {
    /**
     * Null until a connection succeeds and the provider returns a fix; a later failed read leaves
     * the earlier value.
     */
    private Location lastLocation;

    public GmsLocationClient() {
        // Connects directly rather than through execute, so onConnected finds an empty queue,
        // stores the location and then disconnects.
        if (isAvailable()) {
            connectNow();
        }
    }

    private void connectNow() {
        getClient().connect();
    }

    public Location getLastLocation() {
        return this.lastLocation;
    }

    @Override
    protected PlayApiClient createClient() {
        return new PlayApiClientBuilder(AppContext.get()).addApi(PlayLocationServices.LOCATION_API).addConnectionCallbacks((PlayConnectionCallbacks) this).addOnConnectionFailedListener((PlayConnectionFailedListener) this).build();
    }

    @Override
    protected void onClientConnected(Bundle bundle) {
        // Any failure to read the location is ignored and lastLocation keeps its previous value.
        try {
            this.lastLocation = PlayLocationServices.LOCATION_PROVIDER.getLastLocation(getClient());
            LogUtil.debug("SZ.Location.GMS", "Google play client connect success, lastLocation = " + this.lastLocation);
        } catch (Throwable th) {
        }
    }

    @Override
    protected void onClientConnectionFailed(ConnectionResult connectionResult) {
        LogUtil.debug("SZ.Location.GMS", "Google play client connect failed");
    }

    /**
     * Failed registration is silent, because the provider's Throwable is caught and dropped.
     */
    public void requestLocationUpdates(PlayLocationListener listener) {
        try {
            PlayLocationServices.LOCATION_PROVIDER.requestLocationUpdates(getClient(), listener);
        } catch (Throwable th) {
        }
    }

    public void removeLocationUpdates(PlayLocationListener listener) {
        try {
            PlayLocationServices.LOCATION_PROVIDER.removeLocationUpdates(getClient(), listener);
        } catch (Throwable th) {
        }
    }
}
