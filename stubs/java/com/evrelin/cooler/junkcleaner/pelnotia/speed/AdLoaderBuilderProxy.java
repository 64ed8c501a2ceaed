// Stand-in for the mobile-ads SDK's client proxy of IAdLoaderBuilder (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;

/**
 * Client side of IAdLoaderBuilder over a Binder.
 */
final class AdLoaderBuilderProxy extends ProxyBase implements AdLoaderBuilder {
    AdLoaderBuilderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }
}
