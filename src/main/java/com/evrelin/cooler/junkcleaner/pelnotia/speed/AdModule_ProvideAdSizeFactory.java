/*
 * Provides the module's fallback ad size through the not-null precondition. Only the banner
 * constructor of AdModule sets that size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideAdSizeFactory implements Factory {
  private final AdModule module;

  public AdModule_ProvideAdSizeFactory(AdModule module) {
    this.module = module;
  }

  public static AdSize provideAdSize(AdModule instance) {
    return Preconditions.checkNotNull(instance.getFallbackSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return provideAdSize(module);
  }
}
