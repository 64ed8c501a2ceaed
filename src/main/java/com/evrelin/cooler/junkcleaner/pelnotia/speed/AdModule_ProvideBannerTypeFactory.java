/*
 * Provides the constant type string "banner" from a shared singleton factory.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideBannerTypeFactory implements Factory {
  /**
   * The factory holds no state, so create returns this same instance every time.
   */
  private static final AdModule_ProvideBannerTypeFactory INSTANCE = new AdModule_ProvideBannerTypeFactory();

  public static AdModule_ProvideBannerTypeFactory create() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull("banner", "Cannot return null from a non-@Nullable @Provides method");
  }
}
