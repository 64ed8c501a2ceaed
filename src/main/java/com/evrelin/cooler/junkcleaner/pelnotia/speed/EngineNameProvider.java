/*
 * Shared singleton factory whose get always supplies the fixed string "native", so the non-null
 * check on that literal always passes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class EngineNameProvider implements ProvisionFactory {
  private static final EngineNameProvider INSTANCE = new EngineNameProvider();

  @Override
  public final Object get() {
    return Checks.checkNotNull("native", "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EngineNameProvider getInstance() {
    return INSTANCE;
  }
}
