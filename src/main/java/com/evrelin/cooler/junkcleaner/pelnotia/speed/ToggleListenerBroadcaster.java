package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

/** Emitter to broadcast open and close event to all its subscribers. */
public final class ToggleListenerBroadcaster extends EventEmitter<ToggleListener> {
  public ToggleListenerBroadcaster(Set<Binding<ToggleListener>> listeners) {
    super(listeners);
  }

  /**
   * Calls open on every bound listener, using each binding's executor.
   */
  public void open() {
    dispatch(ToggleListener::open);
  }

  public void close() {
    dispatch(ToggleListener::close);
  }
}
