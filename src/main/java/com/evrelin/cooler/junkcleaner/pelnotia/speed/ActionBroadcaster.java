/*
 * Broadcasts act to the listener bindings given at construction by passing a method reference to
 * the inherited dispatch, under the object's lock.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class ActionBroadcaster extends EventEmitter<ActionListener> {

  public ActionBroadcaster(Set<Binding<ActionListener>> listeners) {
    super(listeners);
  }

  public synchronized void act() {
    dispatch(ActionListener::act);
  }
}
