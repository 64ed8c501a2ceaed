// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Bundle;

/**
 * Hears when a Play services client connects or is suspended.
 */
public interface PlayConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
