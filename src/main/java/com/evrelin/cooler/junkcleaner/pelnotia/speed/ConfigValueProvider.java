/*
 * Obtains the configuration value from the module's provideConfigValue, feeding it the executor
 * provider's current value, and rejects a null result through NullChecks. Every get repeats both
 * lookups, and nothing is kept between calls.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class ConfigValueProvider implements ValueFactory {
  private final ValueProvider<ExecutorProvider> executorProvider;
  private final ListenerModule module;

  private ConfigValueProvider(ListenerModule listenerModule, ValueProvider<ExecutorProvider> provider) {
    this.module = listenerModule;
    this.executorProvider = provider;
  }

  public static ConfigValueProvider create(ListenerModule listenerModule, ValueProvider<ExecutorProvider> provider) {
    return new ConfigValueProvider(listenerModule, provider);
  }

  @Override
  public final Object get() {
    ListenerModule listenerModule = this.module;
    // The executor value is read fresh here, so a provider that returns new instances gives the
    // module a different one on each call.
    Object configValue = listenerModule.provideConfigValue(this.executorProvider.get());
    return (ConfigValue) NullChecks.checkNotNull(configValue, "Cannot return null from a non-@Nullable @Provides method");
  }
}
