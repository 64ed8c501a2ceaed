// Stand-in for the mobile-ads SDK's Binder interface IMobileAdsSettingManager (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IMobileAdsSettingManager Binder interface; its calls are not used here.
 */
public interface MobileAdsSettingManager extends IInterface {
}
