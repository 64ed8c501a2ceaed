// Stand-in for the mobile-ads SDK's Binder interface IAdListener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdListener Binder interface; its calls are not used here.
 */
public interface AdListener2 extends IInterface {
}
