/*
 * Supplies Collections.emptySet on every get, an unmodifiable set with no elements. A binding set
 * taken from here stays empty, and attempts to add to it fail.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;

public final class EmptySetProviderC implements ValueFactory {
  private final ListenerModule module;

  private EmptySetProviderC(ListenerModule listenerModule) {
    this.module = listenerModule;
  }

  @Override
  public final Object get() {
    return NullChecks.checkNotNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmptySetProviderC create(ListenerModule listenerModule) {
    return new EmptySetProviderC(listenerModule);
  }
}
