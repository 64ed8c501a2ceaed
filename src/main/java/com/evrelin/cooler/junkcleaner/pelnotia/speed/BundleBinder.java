/*
 * Reads and writes IBinder values in a Bundle, choosing by platform level between Bundle's own
 * binder methods and the androidx BundleCompat helpers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

/**
 * Delegation of Bundle#getBinder
 */
public final class BundleBinder {

    public static IBinder getBinder(Bundle bundle, String key) {
        // Bundle.getBinder and putBinder exist only from API 18 (JELLY_BEAN_MR2), so older devices
        // go through BundleCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return bundle.getBinder(key);
        } else {
            return BundleCompat.getBinder(bundle, key);
        }
    }

    public static void putBinder(Bundle bundle, String key, IBinder value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bundle.putBinder(key, value);
        } else {
            BundleCompat.putBinder(bundle, key, value);
        }
    }
}
