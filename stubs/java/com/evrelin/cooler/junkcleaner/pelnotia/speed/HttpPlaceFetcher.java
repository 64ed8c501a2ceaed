// Stand-in for the location SDK's IP-based place lookup (outside code); it calls no server and
// finds no place.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.location.bean.Place;

/**
 * Looks up the device's place over the network.
 */
public final class HttpPlaceFetcher {
    private HttpPlaceFetcher() {
    }

    public static Place fetchPlace(Context context) {
        return null;
    }
}
