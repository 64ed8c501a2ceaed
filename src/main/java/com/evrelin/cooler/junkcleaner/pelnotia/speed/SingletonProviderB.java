package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Stateless shared factory that returns a new holder on every get call.
 */
public final class SingletonProviderB implements ValueFactory {
  private static final SingletonProviderB INSTANCE = new SingletonProviderB();

  /**
   * Returns a {@link ValueFactory} instance to supply {@link WebViewHolder}
   */
  public static SingletonProviderB instance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new WebViewHolder();
  }
}
