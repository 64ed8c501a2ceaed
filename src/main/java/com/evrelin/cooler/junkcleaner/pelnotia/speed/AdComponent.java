package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * Component exposing the interstitial, banner, native and rewarded ads.
 * Entry point that exposes the presenter-level subcomponents and the ad-level registries and
 * caches.
 */
public abstract class AdComponent extends AdComponentBase {
	public abstract PresenterComponent newPresenterComponent( ComponentOwner owner, AdModule module );

	public abstract AdHolder newHolder( ComponentOwner owner, AdRenderRequest request );

	public abstract AdRegistry registry();

	public abstract PresenterSupplier<AdPresenter> presenters();

	public abstract PresenterCache<AdPresenter> presenterCache();

  /**
   * Returns the interstitial built by this component.
   */
  public abstract InterstitialAd getInterstitial();

  public abstract BannerAd getBanner();

  public abstract NativeAd getNative();

  public abstract RewardedAd getReward();
}
