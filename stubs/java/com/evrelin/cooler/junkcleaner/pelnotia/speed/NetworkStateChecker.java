// Stand-in for the location SDK's network check (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

/**
 * Tells whether the device is on a mobile network (first) or on Wi-Fi (second).
 */
public final class NetworkStateChecker {
    private NetworkStateChecker() {
    }

    public static Pair<Boolean, Boolean> check(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        return Pair.create(connected && info.getType() == ConnectivityManager.TYPE_MOBILE,
                connected && info.getType() == ConnectivityManager.TYPE_WIFI);
    }
}
