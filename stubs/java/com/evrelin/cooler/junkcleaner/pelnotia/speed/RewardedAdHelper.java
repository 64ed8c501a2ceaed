// Stand-in for the mobile-ads SDK's Binder interface IRewardedAdHelper (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IRewardedAdHelper Binder interface; its calls are not used here.
 */
public interface RewardedAdHelper extends IInterface {
}
