// Stand-in for the mobile-ads SDK's client proxy of IAdListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;

/**
 * Client side of IAdListener over a Binder.
 */
final class AdListener2Proxy extends ProxyBase implements AdListener2 {
    AdListener2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }
}
