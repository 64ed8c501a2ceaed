package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

/** Broadcaster for lifecycle events to all their listeners */
public final class LifecycleBroadcaster extends EventEmitter<LifecycleListener> {
  /**
   * Records whether a start has been dispatched, so listeners never see a stop without a start
   * before it.
   */
  @GuardedBy("this")
  private boolean started;

  protected LifecycleBroadcaster(Set<Binding<LifecycleListener>> lifecycleListeners) {
    super(lifecycleListeners);
  }

  public void onResume() {
    dispatch(LifecycleListener::onResume);
  }

  public void onPause() {
    dispatch(LifecycleListener::onPause);
  }

  /**
   * Synchronized with onStop, so the started flag and the dispatch stay consistent with each
   * other.
   */
  public synchronized void onStart() {
    dispatch(LifecycleListener::onStart);
    started = true;
  }

  public synchronized void onStop() {
    // For example, a stop that arrives first dispatches start and then stop, and later stops
    // dispatch only stop.
    if (!started) {
      // Deliver the start event first if stop arrives before any start.
      dispatch(LifecycleListener::onStart);
      started = true;
    }
    dispatch(LifecycleListener::onStop);
  }
}
