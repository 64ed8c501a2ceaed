/*
 * Provides the module's view through the not-null precondition. Only the banner constructor of
 * AdModule sets a view, and the presenter form leaves it null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

public final class AdModule_ProvideViewFactory implements Factory {
  private final AdModule module;

  public AdModule_ProvideViewFactory(AdModule module) {
    this.module = module;
  }

  public static View provideView(AdModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return provideView(module);
  }
}
