/*
 * Keeps one VisibilityMonitor per tracked view and registers itself as that monitor's listener.
 * Each event it receives is passed on to its own bound listeners. track, untrack and
 * onVisibilityChanged share the instance lock, which also guards the view-to-monitor map.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

/**
 * Tracks the visibility of views and forwards visibility events to its listeners.
 */
public final class ImpressionTracker extends EventEmitter<VisibilityListener> implements VisibilityListener {
  private final Context context;

  /**
   * Weak keys let an entry drop out once its view is no longer strongly referenced elsewhere.
   */
  @GuardedBy("this")
  private Map<View, VisibilityMonitor> trackers = new WeakHashMap<>(1);

  private final AdConfiguration config;

  public ImpressionTracker(Context context, Set<Binding<VisibilityListener>> listenersSet, AdConfiguration config) {
    super(listenersSet);
    this.context = context;
    this.config = config;
  }

  @Override
  public synchronized void onVisibilityChanged(VisibilityEvent impression) {
    dispatch(new ImpressionEventDispatcher(impression));
  }

  public synchronized void track(View target) {
    VisibilityMonitor tracker = trackers.get(target);
    // A repeated track call for the same view reuses its monitor, so the listener is added only
    // once, but a start method runs again on each call.
    if (tracker == null) {
      tracker = new VisibilityMonitor(context, target);
      tracker.addListener(this);
      trackers.put(target, tracker);
    }

    // Starts at once unless all three hold: a configuration exists, it asks for delayed tracking,
    // and the delayedVisibilityTracking flag is on. For example, a null config always means an
    // immediate start.
    if (config == null || !config.delayedTracking || !FlagRegistry.flags().get(Flags.delayedVisibilityTracking)) {
      tracker.start();
    } else {
      tracker.startWithDelay(FlagRegistry.flags().get(Flags.visibilityTrackingDelay));
    }
  }

  public synchronized void untrack(View target) {
    // An unknown view is ignored. For a known view, the listener and the entry are removed, but no
    // stop call is made on the monitor.
    if (trackers.containsKey(target)) {
      trackers.get(target).removeListener(this);
      trackers.remove(target);
    }
  }
}
