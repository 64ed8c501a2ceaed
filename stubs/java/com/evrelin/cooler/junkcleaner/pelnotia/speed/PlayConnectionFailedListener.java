// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hears when a Play services client fails to connect.
 */
public interface PlayConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
