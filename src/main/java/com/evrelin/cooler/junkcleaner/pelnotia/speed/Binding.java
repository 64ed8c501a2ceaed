package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Executor;

/** Binding of a listener object and the executor for callbacks on the listener */
public final class Binding<T> {
  /**
   * Mutable public fields, so a binding can be changed after it is placed in a set.
   */
  public T target;
  public Executor executor;

  /**
   * Same as the constructor; this form reads better where bindings are built.
   */
  public static <T> Binding<T> of(T target, Executor executor) {
    return new Binding<>(target, executor);
  }

  public Binding(T target, Executor executor) {
    this.target = target;
    this.executor = executor;
  }
}
