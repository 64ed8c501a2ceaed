/*
 * Creates a new LifecycleBroadcaster on every get, using the binding set the wrapped provider
 * returns at that call. The raw Set cast skips the generic check, and the private constructor
 * leaves create as the only entry point.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class LifecycleBroadcasterProvider implements ValueFactory {
  private final ValueProvider<Set<Binding<LifecycleListener>>> setProvider;

  private LifecycleBroadcasterProvider(ValueProvider<Set<Binding<LifecycleListener>>> provider) {
    this.setProvider = provider;
  }

  @Override
  public final Object get() {
    return new LifecycleBroadcaster((Set) this.setProvider.get());
  }

  public static LifecycleBroadcasterProvider create(
      ValueProvider<Set<Binding<LifecycleListener>>> provider) {
    return new LifecycleBroadcasterProvider(provider);
  }
}
