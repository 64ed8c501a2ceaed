/*
 * Builds a new ImpressionTracker on each get from the current values of three providers: the
 * context, the listener bindings and the configuration. The tracker accepts a null configuration
 * and then always starts monitors immediately. Instances come only through create.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.Set;

public final class ImpressionTrackerProvider implements ValueFactory {
  private final ValueProvider<Context> contextProvider;
  private final ValueProvider<Set<Binding<VisibilityListener>>> listenersProvider;
  private final ValueProvider<AdConfiguration> configProvider;

  private ImpressionTrackerProvider(ValueProvider<Context> provider, ValueProvider<Set<Binding<VisibilityListener>>> provider2,
      ValueProvider<AdConfiguration> provider3) {
    this.contextProvider = provider;
    this.listenersProvider = provider2;
    this.configProvider = provider3;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the context provider runs before the listener set
    // and then the configuration.
    return new ImpressionTracker(this.contextProvider.get(),
        (Set) this.listenersProvider.get(), this.configProvider.get());
  }

  public static ImpressionTrackerProvider create(ValueProvider<Context> provider, ValueProvider<Set<Binding<VisibilityListener>>> provider2,
      ValueProvider<AdConfiguration> provider3) {
    return new ImpressionTrackerProvider(provider, provider2, provider3);
  }
}
