// Stand-in for the mobile-ads SDK's Binder interface IRawAdCallback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IRawAdCallback Binder interface; its calls are not used here.
 */
public interface RawAdCallback extends IInterface {
}
