/*
 * Holds one reward so that a dispatch can call onRewarded with it on each target. Any target that
 * is not an AdEventReceiver fails the cast.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zzaqd;

final class AdEventDispatcher implements ListenerCall {
  private final zzaqd reward;

  AdEventDispatcher(zzaqd reward) {
    this.reward = reward;
  }

  @Override
  public void invoke(Object target) {
    ((AdEventReceiver) target).onRewarded(this.reward);
  }
}
