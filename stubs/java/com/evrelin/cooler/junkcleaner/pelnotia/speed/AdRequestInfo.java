// Stand-in for the mobile-ads SDK's Binder interface IAdRequestInfo (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdRequestInfo Binder interface; its calls are not used here.
 */
public interface AdRequestInfo extends IInterface {
}
