// Stand-in for the mobile-ads SDK's Binder interface IAdOverlay (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdOverlay Binder interface; its calls are not used here.
 */
public interface AdOverlay extends IInterface {
}
