/*
 * Provides a Boolean read from the shared flag store, choosing which flag to read by whether the
 * settings carry extra config.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideFlagFactory implements Factory {
  private final Provider<AdSettings> settingsProvider;

  public AdModule_ProvideFlagFactory(Provider<AdSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    boolean enabled;
    // Non-null extra config reads EXTRA_CONFIG_FLAG and null reads DEFAULT_FLAG. The settings are
    // fetched fresh on each call.
    if (settingsProvider.get().getExtraConfig() != null) {
      ConfigFlag<Boolean> flag = ConfigFlags.EXTRA_CONFIG_FLAG;
      enabled = FlagStore.getInstance().read(flag).booleanValue();
    } else {
      ConfigFlag<Boolean> flag = ConfigFlags.DEFAULT_FLAG;
      enabled = FlagStore.getInstance().read(flag).booleanValue();
    }
    return enabled;
  }
}
