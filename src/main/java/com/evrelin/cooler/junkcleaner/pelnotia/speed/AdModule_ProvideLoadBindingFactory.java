/*
 * Wraps the provided flow item in a binding on the secondary executor, the same binding the
 * ad-binding factory makes. It is also exposed through a static method that takes the item
 * directly.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideLoadBindingFactory implements Factory {
  private final AdModule module;

  private final Provider<AdFlowItem> itemProvider;

  public AdModule_ProvideLoadBindingFactory(
      AdModule module, Provider<AdFlowItem> itemProvider) {
    this.module = module;
    this.itemProvider = itemProvider;
  }

  public static Binding<Action> provideLoadBinding(
      AdModule instance, AdFlowItem item) {
    return Preconditions.checkNotNull(
        new Binding(item, AdExecutors.SECONDARY),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return provideLoadBinding(module, itemProvider.get());
  }
}
