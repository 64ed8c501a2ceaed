/*
 * Provides the callback runnable carried by the render request given at construction, after the
 * not-null precondition. The same runnable is returned on every call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideCallbackFactory implements Factory {
  private final AdRenderRequest request;

  public AdModule_ProvideCallbackFactory(AdRenderRequest request) {
    this.request = request;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(
        request.getCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
