/*
 * Picks between the default and fallback ad strategies from the settings and the shared flag
 * store, using the same extra-config test as the flag factory.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideServiceFactory implements Factory {
  private final Provider<AdSettings> settingsProvider;

  private final Provider<DefaultAdStrategy> defaultProvider;

  private final Provider<FallbackAdStrategy> fallbackProvider;

  public AdModule_ProvideServiceFactory(
      Provider<AdSettings> settingsProvider,
      Provider<DefaultAdStrategy> defaultProvider,
      Provider<FallbackAdStrategy> fallbackProvider) {
    this.settingsProvider = settingsProvider;
    this.defaultProvider = defaultProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public final Object get() {
    AdSettings settings = settingsProvider.get();
    // Both strategies are fetched before the decision, and strategy starts as the default, so only
    // the failing cases need to reassign it.
    Object strategy = defaultProvider.get();
    FallbackAdStrategy fallback = fallbackProvider.get();
    // The default strategy is used only when extra config is present and its flag is on.
    if (settings.getExtraConfig() != null) {
      ConfigFlag<Boolean> flag = ConfigFlags.EXTRA_CONFIG_FLAG;
      if (!FlagStore.getInstance().read(flag).booleanValue()) {
        strategy = fallback;
      }
    } else {
      strategy = fallback;
    }
    // Example: with extra config present and the flag false, the result is the fallback. With no
    // extra config, the flag is never read.
    return (AdStrategy) Preconditions.checkNotNull(
        strategy, "Cannot return null from a non-@Nullable @Provides method");
  }
}
