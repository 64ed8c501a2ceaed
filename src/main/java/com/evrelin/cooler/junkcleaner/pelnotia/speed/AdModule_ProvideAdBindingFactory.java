/*
 * Wraps each freshly provided flow item in a binding that runs on the secondary executor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideAdBindingFactory implements Factory {
  private final AdModule module;

  private final Provider<AdFlowItem> itemProvider;

  public AdModule_ProvideAdBindingFactory(
      AdModule module, Provider<AdFlowItem> itemProvider) {
    this.module = module;
    this.itemProvider = itemProvider;
  }

  @Override
  public final Object get() {
    // A new item and a new binding are made on every get call, and nothing is kept between calls.
    AdFlowItem item = itemProvider.get();
    return Preconditions.checkNotNull(
        new Binding(item, AdExecutors.SECONDARY),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
