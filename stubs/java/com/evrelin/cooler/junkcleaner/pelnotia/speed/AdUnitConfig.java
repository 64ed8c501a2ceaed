// Stand-in for the mobile-ads SDK's Binder interface IAdUnitConfig (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdUnitConfig Binder interface; its calls are not used here.
 */
public interface AdUnitConfig extends IInterface {
}
