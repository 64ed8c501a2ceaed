/*
 * Makes a new CachedListAction on each get, reading the configuration and then the sink from their
 * providers at call time. Because the done flag belongs to each action, every action returned here
 * will report once more.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class CachedListProviderA implements ValueFactory {
  private final ValueProvider<AdConfiguration> configProvider;
  private final ValueProvider<ResourceReporter> sinkProvider;

  private CachedListProviderA(ValueProvider<AdConfiguration> provider, ValueProvider<ResourceReporter> provider2) {
    this.configProvider = provider;
    this.sinkProvider = provider2;
  }

  @Override
  public final Object get() {
    return new CachedListAction(this.configProvider.get(), this.sinkProvider.get());
  }

  public static CachedListProviderA create(ValueProvider<AdConfiguration> provider,
      ValueProvider<ResourceReporter> provider2) {
    return new CachedListProviderA(provider, provider2);
  }
}
