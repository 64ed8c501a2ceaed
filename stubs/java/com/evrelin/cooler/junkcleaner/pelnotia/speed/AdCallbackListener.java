// Stand-in for the mobile-ads SDK's Binder interface IAdCallbackListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdCallbackListener Binder interface; its calls are not used here.
 */
public interface AdCallbackListener extends IInterface {
}
