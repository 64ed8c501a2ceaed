/*
 * Receives ad events and passes each one on to its own bound receivers through the inherited
 * dispatch. Only onAdLoaded takes the object's lock. The other two methods dispatch without it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.internal.ads.zzaqd;

import java.util.Set;

/** An {@link AdEventReceiver} that broadcasts the events to all its subscribers. */
public final class AdEventBroadcaster extends EventEmitter<AdEventReceiver> implements AdEventReceiver {
  public AdEventBroadcaster(Set<Binding<AdEventReceiver>> targets) {
    super(targets);
  }

  @Override
  public synchronized void onAdLoaded() {
    dispatch(AdEventReceiver::onAdLoaded);
  }

  @Override
  public void onRewarded(zzaqd reward) {
    // A method reference cannot carry the reward argument, so a dispatcher object holds it and
    // applies it to each receiver.
    dispatch(new AdEventDispatcher(reward));
  }

  @Override
  public void onAdClosed() {
    dispatch(AdEventReceiver::onAdClosed);
  }
}
