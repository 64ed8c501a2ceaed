/*
 * Builds a new ActionBroadcaster on every get, from whatever set the wrapped provider returns at
 * that moment, so no broadcaster is shared between calls. The constructor is private, so instances
 * come only from create.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class ActionBroadcasterProvider implements ValueFactory {
  private final ValueProvider<Set<Binding<ActionListener>>> setProvider;

  private ActionBroadcasterProvider(ValueProvider<Set<Binding<ActionListener>>> provider) {
    this.setProvider = provider;
  }

  @Override
  public final Object get() {
    // The raw Set cast hands the provider's value to the constructor without a generic type check.
    return new ActionBroadcaster((Set) this.setProvider.get());
  }

  public static ActionBroadcasterProvider create(
      ValueProvider<Set<Binding<ActionListener>>> provider) {
    return new ActionBroadcasterProvider(provider);
  }
}
