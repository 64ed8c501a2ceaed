package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/** Component exposing the interstitial, banner, native and rewarded ads. */
public abstract class AdComponent extends AdComponentBase {

  /**
   * Returns the interstitial built by this component.
   */
  public abstract InterstitialAd getInterstitial();

  public abstract BannerAd getBanner();

  public abstract NativeAd getNative();

  public abstract RewardedAd getReward();
}
