/*
 * Receives a load callback, either plain or with a delegate id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface LoadListener {
  void load();
  void load(int delegateId);
}
