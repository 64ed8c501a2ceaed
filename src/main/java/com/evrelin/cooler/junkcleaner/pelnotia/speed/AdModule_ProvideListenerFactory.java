/*
 * Returns the module's size listener as it is, with no not-null check, so the presenter form of
 * AdModule gives null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideListenerFactory implements Factory {
  private final AdModule module;

  public AdModule_ProvideListenerFactory(AdModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.getSizeListener();
  }
}
