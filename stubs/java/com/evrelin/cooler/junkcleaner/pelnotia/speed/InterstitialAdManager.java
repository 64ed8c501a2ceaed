// Stand-in for the mobile-ads SDK's Binder interface IInterstitialAdManager (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IInterstitialAdManager Binder interface; its calls are not used here.
 */
public interface InterstitialAdManager extends IInterface {
}
