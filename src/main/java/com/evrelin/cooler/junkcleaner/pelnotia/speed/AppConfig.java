/*
 * Reads the active network from ConnectivityManager and turns it into two flags that are never
 * both true: wifi, or any other connected type counted as mobile.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

/**
 * The device's network state as a pair (wifi connected, mobile data connected).
 */
public class AppConfig {

    public static Pair<Boolean, Boolean> getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = active != null && active.isConnected();
        // For example, an Ethernet connection gives (false, true), because every connected type
        // other than wifi goes into the second flag. No service or no active network gives (false,
        // false).
        boolean wifi = connected && active.getType() == ConnectivityManager.TYPE_WIFI;
        return new Pair<>(wifi, connected && !wifi);
    }

    /** Config syncs run while either network is up. */
    public static Pair<Boolean, Boolean> getSyncFlags(Context context) { return getNetworkState(context); }
}
