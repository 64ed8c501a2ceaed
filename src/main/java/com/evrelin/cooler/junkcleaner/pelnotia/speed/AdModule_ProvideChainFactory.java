/*
 * Provides the ad strategy as an AdChain built from a fetcher, cache, logger and scheduler. Each
 * is pulled from its provider on every get, so each call builds a new chain.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideChainFactory implements Factory {
  private final Provider<AdFetcher> fetcherProvider;

  private final Provider<AdCache> cacheProvider;

  private final Provider<AdLogger> loggerProvider;

  private final Provider<AdScheduler> schedulerProvider;

  public AdModule_ProvideChainFactory(
      Provider<AdFetcher> fetcherProvider,
      Provider<AdCache> cacheProvider,
      Provider<AdLogger> loggerProvider,
      Provider<AdScheduler> schedulerProvider) {
    this.fetcherProvider = fetcherProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    AdFetcher fetcher = fetcherProvider.get();
    AdCache cache = cacheProvider.get();
    AdLogger logger = loggerProvider.get();
    AdScheduler scheduler = schedulerProvider.get();
    // The constructor order is fetcher, cache, scheduler, logger, which differs from the provider
    // order here; keep that order when adding arguments.
    return (AdStrategy) Preconditions.checkNotNull(
        new AdChain(fetcher, cache, scheduler, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
