// Stand-in for the mobile-ads SDK's Binder interface IAdErrorCallback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdErrorCallback Binder interface; its calls are not used here.
 */
public interface AdErrorCallback extends IInterface {
}
