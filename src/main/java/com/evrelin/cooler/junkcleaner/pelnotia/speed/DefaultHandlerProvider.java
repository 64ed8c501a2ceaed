package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Stateless shared factory, but every get call returns a new handler, not a shared one.
 */
public final class DefaultHandlerProvider implements ValueFactory {
  private static final DefaultHandlerProvider INSTANCE = new DefaultHandlerProvider();

  /**
   * Returns a {@link ValueFactory} instance to supply {@link DefaultHandler}
   */
  public static DefaultHandlerProvider instance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    // A new instance per call, so callers never share a handler.
    return new DefaultHandler();
  }
}
