/*
 * Carries one visibility event so that a dispatch can call onVisibilityChanged with it. Each
 * target must be a VisibilityListener, or the cast fails.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class ImpressionEventDispatcher implements ListenerCall {
  private final VisibilityEvent impression;

  ImpressionEventDispatcher(VisibilityEvent impression) {
    this.impression = impression;
  }

  @Override
  public void invoke(Object target) {
    ((VisibilityListener) target).onVisibilityChanged(this.impression);
  }
}
