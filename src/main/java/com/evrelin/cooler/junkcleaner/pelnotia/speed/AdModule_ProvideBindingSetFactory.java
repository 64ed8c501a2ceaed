/*
 * Turns the provided item action into a one-element set of bindings on the primary executor. The
 * static method builds the same set from an action that is already in hand, without a provider.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Collections;
import java.util.Set;

public final class AdModule_ProvideBindingSetFactory implements Factory {
  private final AdModule module;

  private final Provider<AdItemAction> actionProvider;

  public AdModule_ProvideBindingSetFactory(
      AdModule module, Provider<AdItemAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  public static Set<Binding<Action>> provideBindingSet(
      AdModule instance, AdItemAction action) {
    return Preconditions.checkNotNull(
        Collections.singleton(new Binding<>(action, AdExecutors.PRIMARY)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    // The action is fetched from its provider on each call, so each get returns a new singleton
    // set.
    return provideBindingSet(module, actionProvider.get());
  }
}
