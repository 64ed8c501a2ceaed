/*
 * Builds the action registry from whatever set of action bindings its provider returns, and leaves
 * the building to AdModule.createRegistry.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class AdModule_ProvideBindingsFactory implements Factory {
  private final AdModule module;

  private final Provider<Set<Binding<Action>>> bindingsProvider;

  public AdModule_ProvideBindingsFactory(AdModule module, Provider<Set<Binding<Action>>> bindingsProvider) {
    this.module = module;
    this.bindingsProvider = bindingsProvider;
  }

  /**
   * get uses this static form, and callers that already hold the module and the binding set can
   * call it directly. The set is handed to new ActionRegistry unchanged.
   */
  public static ActionRegistry provideBindings(AdModule instance, Set<Binding<Action>> bindings) {
    return Preconditions.checkNotNull(instance.createRegistry(bindings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return provideBindings(module, bindingsProvider.get());
  }
}
