package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Interface to respond to a close event.
 */
public interface CloseListener {
  /**
   * Called once for each close event that is broadcast.
   */
  void close();
}
