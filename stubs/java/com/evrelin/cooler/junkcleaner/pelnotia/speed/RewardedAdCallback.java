// Stand-in for the mobile-ads SDK's Binder interface IRewardedAdCallback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * The IRewardedAdCallback Binder interface; its calls are not used here.
 */
public interface RewardedAdCallback extends IInterface {
}
