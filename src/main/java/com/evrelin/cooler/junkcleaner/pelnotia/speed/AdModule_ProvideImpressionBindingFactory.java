/*
 * Provides an action binding that logs an impression. The context, ad info, response data and
 * settings each come from a provider and are wrapped into an ImpressionAction that runs on the
 * primary executor. The static method takes the same values directly, so callers that already have
 * the inputs need no providers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

public final class AdModule_ProvideImpressionBindingFactory implements Factory {
  private final AdModule module;

  private final Provider<Context> contextProvider;

  private final Provider<zzawv> adInfoProvider;

  private final Provider<AdResponseData> adDataProvider;

  private final Provider<AdSettings> settingsProvider;

  public AdModule_ProvideImpressionBindingFactory(
      AdModule module,
      Provider<Context> contextProvider,
      Provider<zzawv> adInfoProvider,
      Provider<AdResponseData> adDataProvider,
      Provider<AdSettings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adInfoProvider = adInfoProvider;
    this.adDataProvider = adDataProvider;
    this.settingsProvider = settingsProvider;
  }

  public static Binding<Action> provideImpressionBinding(
      AdModule instance,
      Context context,
      zzawv adInfo,
      AdResponseData adData,
      AdSettings settings) {
    return Preconditions.checkNotNull(
        new Binding(new ImpressionAction(context, adInfo, adData, settings), AdExecutors.PRIMARY),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    // Every input is fetched on each get, so each binding holds a new action built from the
    // current provider values.
    return provideImpressionBinding(
        module, contextProvider.get(), adInfoProvider.get(), adDataProvider.get(), settingsProvider.get());
  }
}
