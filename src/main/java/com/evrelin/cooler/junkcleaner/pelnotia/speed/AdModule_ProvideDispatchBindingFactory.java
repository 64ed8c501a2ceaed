/*
 * Pairs the provided dispatcher with an executor that is itself injected, unlike the sibling
 * binding factories, which fix the primary or secondary executor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Executor;

public final class AdModule_ProvideDispatchBindingFactory implements Factory {
  private final AdModule module;

  private final Provider<AdDispatcher> dispatcherProvider;

  private final Provider<Executor> executorProvider;

  public AdModule_ProvideDispatchBindingFactory(
      AdModule module, Provider<AdDispatcher> dispatcherProvider, Provider<Executor> executorProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Both values are fetched on every call, so each get returns a new binding whose executor is
    // whatever the executor provider returns at that moment.
    AdDispatcher dispatcher = dispatcherProvider.get();
    Executor executor = executorProvider.get();
    return Preconditions.checkNotNull(
        new Binding(dispatcher, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
