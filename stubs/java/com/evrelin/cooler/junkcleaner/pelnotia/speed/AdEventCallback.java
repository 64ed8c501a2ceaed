// Stand-in for the mobile-ads SDK's Binder interface IAdEventCallback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdEventCallback Binder interface; its calls are not used here.
 */
public interface AdEventCallback extends IInterface {
}
