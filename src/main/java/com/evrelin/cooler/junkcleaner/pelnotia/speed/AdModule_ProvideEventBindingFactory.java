/*
 * Binds an event receiver that forwards to the provided monitor's onEvent and runs on the primary
 * executor.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class AdModule_ProvideEventBindingFactory implements Factory {
  private final AdModule module;

  private final Provider<AdEventMonitor> monitorProvider;

  public AdModule_ProvideEventBindingFactory(
      AdModule module, Provider<AdEventMonitor> monitorProvider) {
    this.module = module;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public final Object get() {
    AdEventMonitor monitor = monitorProvider.get();
    // The lambda captures the monitor fetched for this call, so each binding stays tied to that
    // one instance.
    return Preconditions.checkNotNull(
        new Binding((AdEventReceiver) () -> monitor.onEvent(), AdExecutors.PRIMARY),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
