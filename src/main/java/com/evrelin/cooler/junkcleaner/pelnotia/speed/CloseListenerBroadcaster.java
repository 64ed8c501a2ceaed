package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

/**
 * A {@link CloseListener} that broadcasts the close event to all its subscribers.
 */
public final class CloseListenerBroadcaster extends EventEmitter<CloseListener>
    implements CloseListener {

  public CloseListenerBroadcaster(Set<Binding<CloseListener>> listeners) {
    super(listeners);
  }

  /**
   * Forwards one close to every subscriber, each on the executor of its own binding.
   */
  @Override
  public void close() {
    dispatch(CloseListener::close);
  }
}
