// Stand-in for Play services' GoogleApiAvailability (outside code); it answers SERVICE_MISSING.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Tells whether Play services can be used on this device.
 */
public final class PlayServicesAvailability {
    private static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    public int isPlayServicesAvailable(Context context) {
        return PlayApiClient.SERVICE_MISSING;
    }
}
