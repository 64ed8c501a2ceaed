package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Listener interface for destroy events.
 */
public interface DestroyListener {
  void destroy();
}
