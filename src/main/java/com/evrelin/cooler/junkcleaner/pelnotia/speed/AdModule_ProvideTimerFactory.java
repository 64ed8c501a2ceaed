/*
 * Provides an ad timer as a DelayedAdTimer built from the provided clock and scheduled executor
 * service, with a fixed second argument of zero.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.ScheduledExecutorService;

public final class AdModule_ProvideTimerFactory implements Factory {
  private final Provider<AdClock> clockProvider;

  private final Provider<ScheduledExecutorService> serviceProvider;

  public AdModule_ProvideTimerFactory(
      Provider<AdClock> clockProvider, Provider<ScheduledExecutorService> serviceProvider) {
    this.clockProvider = clockProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    AdClock clock = clockProvider.get();
    // Both providers are called on each get, so every call returns a new timer.
    ScheduledExecutorService service = serviceProvider.get();
    return (AdTimer) Preconditions.checkNotNull(
        new DelayedAdTimer(clock, 0L, service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
