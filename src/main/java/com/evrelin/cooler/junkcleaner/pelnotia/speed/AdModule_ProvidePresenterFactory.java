/*
 * Provides the ad presenter as the BannerPresenter from its provider, so consumers that ask for
 * the base type receive the banner presenter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvidePresenterFactory implements Factory {
  private final AdModule module;

  private final Provider<BannerPresenter> presenterProvider;

  public AdModule_ProvidePresenterFactory(
      AdModule module, Provider<BannerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The parameter is typed Object and cast to BannerPresenter, so a value of any other type fails
   * the cast here.
   */
  public static AdPresenter providePresenter(AdModule instance, Object presenter) {
    return Preconditions.checkNotNull(
        (BannerPresenter) presenter,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return providePresenter(module, presenterProvider.get());
  }
}
