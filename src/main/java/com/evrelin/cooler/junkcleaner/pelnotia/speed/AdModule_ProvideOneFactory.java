/*
 * Provides the constant integer 1, boxed by get, from one shared factory instance that holds no
 * state.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideOneFactory implements Factory {
  private static final AdModule_ProvideOneFactory INSTANCE = new AdModule_ProvideOneFactory();

  public static AdModule_ProvideOneFactory create() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return 1;
  }
}
