// Stand-in for the mobile-ads SDK's Binder interface IAdLoaderBuilder (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IAdLoaderBuilder Binder interface; its calls are not used here.
 */
public interface AdLoaderBuilder extends IInterface {
}
