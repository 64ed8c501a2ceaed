/*
 * Gives the same result as the typed binding-set factory, one item action bound to the primary
 * executor in a singleton set, but returns it as a raw Set.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Set;

public final class AdModule_ProvideBindingSetRawFactory implements Factory {
  private final AdModule module;

  private final Provider<AdItemAction> actionProvider;

  public AdModule_ProvideBindingSetRawFactory(
      AdModule module, Provider<AdItemAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public final Object get() {
    AdItemAction action = actionProvider.get();
    // The raw cast drops the element type for callers of get.
    return (Set) Preconditions.checkNotNull(
        Collections.singleton(new Binding<>(action, AdExecutors.PRIMARY)),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
