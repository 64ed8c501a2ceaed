// Stand-in for Play services' GoogleApiClient (outside code); the device has no Play services, so a
// connect fails.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client of Play services APIs.
 */
public class PlayApiClient {
    /** ConnectionResult.SERVICE_MISSING. */
    static final int SERVICE_MISSING = 1;

    private final PlayConnectionFailedListener failedListener;

    PlayApiClient(PlayConnectionFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    public void connect() {
        if (failedListener != null) {
            // Failure is reported at once inside connect, whereas GoogleApiClient.connect returns
            // at once and reports to its listeners later.
            failedListener.onConnectionFailed(new ConnectionResult(SERVICE_MISSING, null));
        }
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }
}
