package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Interface to respond to open and close events.
 */
public interface ToggleListener {
  /**
   * Open and close are separate events, and a broadcaster dispatches each one on its own.
   */
  void open();
  void close();
}
