// Stand-in for the ShareMob ad SDK's network check (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.Pair;

/**
 * Tells whether the device is on a mobile network (first) or on Wi-Fi (second).
 */
public final class NetUtils {
    private NetUtils() {
    }

    public static Pair<Boolean, Boolean> getNetworkState(Context context) {
        return NetworkStateChecker.check(context);
    }
}
