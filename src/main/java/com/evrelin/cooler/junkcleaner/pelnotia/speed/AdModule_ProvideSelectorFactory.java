/*
 * Chooses the ad strategy from a provided Boolean: the remote strategy when it is true, and the
 * chain otherwise.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideSelectorFactory implements Factory {
  private final Provider<Boolean> enabledProvider;

  private final Provider<RemoteAdStrategy> remoteProvider;

  private final Provider<AdChain<AdPresenter, AdResponseBundle, AdLoadResult>> chainProvider;

  public AdModule_ProvideSelectorFactory(
      Provider<Boolean> enabledProvider,
      Provider<RemoteAdStrategy> remoteProvider,
      Provider<AdChain<AdPresenter, AdResponseBundle, AdLoadResult>> chainProvider) {
    this.enabledProvider = enabledProvider;
    this.remoteProvider = remoteProvider;
    this.chainProvider = chainProvider;
  }

  @Override
  public final Object get() {
    // All three providers are called before the choice is made, so both strategies are obtained
    // even though only one is returned.
    boolean enabled = enabledProvider.get().booleanValue();
    Object remote = remoteProvider.get();
    AdChain<AdPresenter, AdResponseBundle, AdLoadResult> chain = chainProvider.get();
    // Example: enabled false returns the chain, and enabled true returns the remote strategy.
    return (AdStrategy) Preconditions.checkNotNull(
        !enabled ? chain : remote,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
