/*
 * Builds a new AdStorage from the provided context and the ad unit id in the provided settings on
 * every get.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

public final class AdModule_ProvideStorageFactory implements Factory {
  private final AdModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdSettings> settingsProvider;

  public AdModule_ProvideStorageFactory(
      AdModule module,
      Provider<Context> contextProvider,
      Provider<AdSettings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    AdSettings settings = settingsProvider.get();
    // Only the adUnitId field of the settings is used; the rest of the settings object is not
    // passed on.
    return Preconditions.checkNotNull(
        new AdStorage(context, settings.adUnitId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
