/*
 * Provides the module's video loader through the not-null precondition on every call. Only the
 * banner constructor of AdModule sets a video loader.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideSchedulerFactory implements Factory {
  private final AdModule module;

  public AdModule_ProvideSchedulerFactory(AdModule module) {
    this.module = module;
  }

  public static VideoLoader provideScheduler(AdModule instance) {
    return Preconditions.checkNotNull(instance.getVideoLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return provideScheduler(module);
  }
}
