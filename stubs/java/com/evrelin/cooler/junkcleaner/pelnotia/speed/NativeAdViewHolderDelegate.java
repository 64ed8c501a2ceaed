// Stand-in for the mobile-ads SDK's Binder interface INativeAdViewHolderDelegate (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The INativeAdViewHolderDelegate Binder interface; its calls are not used here.
 */
public interface NativeAdViewHolderDelegate extends IInterface {
}
