/*
 * Creates a fresh AdEventBroadcaster on every get from the subscriber set the wrapped provider
 * returns at that call. Its constructor is public, and it has no create factory.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdEventBroadcasterProvider implements ValueFactory {
  private final ValueProvider<Set<Binding<AdEventReceiver>>> setProvider;

  public AdEventBroadcasterProvider(ValueProvider<Set<Binding<AdEventReceiver>>> setProvider) {
    this.setProvider = setProvider;
  }

  @Override
  public final Object get() {
    return new AdEventBroadcaster(setProvider.get());
  }
}
