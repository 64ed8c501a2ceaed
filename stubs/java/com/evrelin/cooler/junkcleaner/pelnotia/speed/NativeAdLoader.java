// Stand-in for the mobile-ads SDK's Binder interface INativeAdLoader (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The INativeAdLoader Binder interface; its calls are not used here.
 */
public interface NativeAdLoader extends IInterface {
}
