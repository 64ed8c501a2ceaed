/*
 * Provides the renderer carried by the render request through the not-null precondition. The same
 * renderer instance is returned on every call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideRendererFactory implements Factory {
  private final AdRenderRequest request;

  public AdModule_ProvideRendererFactory(AdRenderRequest request) {
    this.request = request;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(
        request.getRenderer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
