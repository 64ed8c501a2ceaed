// Stand-in for the mobile-ads SDK's Binder interface INativeAdViewDelegate (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The INativeAdViewDelegate Binder interface; its calls are not used here.
 */
public interface NativeAdViewDelegate extends IInterface {
}
