/*
 * Builds a fresh ToggleListenerBroadcaster on each get from the binding set its provider returns
 * then, so open and close go to that set's listeners. Instances come only from create.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class ToggleBroadcasterProvider implements ValueFactory {
  private final ValueProvider<Set<Binding<ToggleListener>>> setProvider;

  private ToggleBroadcasterProvider(ValueProvider<Set<Binding<ToggleListener>>> provider) {
    this.setProvider = provider;
  }

  @Override
  public final Object get() {
    return new ToggleListenerBroadcaster(this.setProvider.get());
  }

  public static ToggleBroadcasterProvider create(ValueProvider<Set<Binding<ToggleListener>>> provider) {
    return new ToggleBroadcasterProvider(provider);
  }
}
