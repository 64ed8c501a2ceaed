// Stand-in for the mobile-ads SDK's client proxy of IMobileAdsSettingManager (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IBinder;

/**
 * Client side of IMobileAdsSettingManager over a Binder.
 */
final class MobileAdsSettingManagerProxy extends ProxyBase implements MobileAdsSettingManager {
    MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }
}
